// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.*;

import net.minecraft.client.*;

public class KeyMappingHelper {
	public static final List<KeyMapping> MAPPINGS = new ArrayList<>();
	/**
	 * Duplicates allowed here, unlike Fabric API.
	 */
	public static KeyMapping registerKeyMapping(KeyMapping mapping) { MAPPINGS.add(mapping); return mapping; }
}
