// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
	private Map<Identifier, T> values = new HashMap<>();
	/**
	 * Overwrites a duplicate id, which Minecraft's registries reject.
	 */
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { registry.values.put(id, value); return value; }
	public T getValue(Identifier id) { return values.get(id); }
}
