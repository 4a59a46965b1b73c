// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
	public LocalPlayer() { super(null); }
	public void sendSystemMessage(Component message) { System.out.println("chat: " + message); }
}
