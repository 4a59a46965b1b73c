// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class BuiltInRegistries {
	/**
	 * Empty here, unlike Minecraft's populated registry.
	 */
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
	static { Registry.register(ENTITY_TYPE, Identifier.withDefaultNamespace("block_display"), new EntityType<>(Display.BlockDisplay::new)); }
}
