// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends LivingEntity {
	/**
	 * A new random UUID each run, not the player's profile UUID.
	 */
	private UUID uuid = UUID.randomUUID();
	public ServerPlayer(Level level) { super(level); }
	public UUID getUUID() { return uuid; }
}
