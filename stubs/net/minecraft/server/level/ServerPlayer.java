// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {
	private UUID uuid = UUID.randomUUID();
	public ServerPlayer(Level level) { super(level); }
	public UUID getUUID() { return uuid; }
}
