// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.*;

import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
	/**
	 * Never null, unlike Minecraft's.
	 */
	public T create(Level level, EntitySpawnReason reason) { return factory.apply(level); }
}
