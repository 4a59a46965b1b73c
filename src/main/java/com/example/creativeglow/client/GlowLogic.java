/*
 * Picks the glow color for an entity from the current config, checking in a fixed order so earlier
 * matches win. Block markers use the block color, and dropped items use the item color when their
 * stack carries the creative component. Living entities use the worn color when any held or armor
 * slot holds such a stack. A disabled config or no match yields 0.
 */
package com.example.creativeglow.client;

import com.example.creativeglow.CreativeGlow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

/** Single source of truth for which glow color (if any) an entity gets. */
public final class GlowLogic {
	private static final EquipmentSlot[] HELD = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};
	private static final EquipmentSlot[] ARMOR =
		{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.BODY};

	private GlowLogic() {}

	/** 0 = no glow; otherwise the resolved color to glow in. */
	public static int glowColor(Entity e) {
		CreativeGlowConfig cfg = CreativeGlowConfig.get();
		if (!cfg.enabled) return 0;

		// Markers are tested before the type checks, so a marker's result depends only on
		// placedBlocks.
		if (BlockMarkers.isMarker(e))
			return cfg.placedBlocks ? cfg.resolve(cfg.colorBlocks) : 0;

		if (e instanceof ItemEntity item)
			return cfg.droppedItems && item.getItem().has(CreativeGlow.CREATIVE)
				? cfg.resolve(cfg.colorItems) : 0;

		if (e instanceof LivingEntity living) {
			// Held slots are checked before armor, but both paths return the same color, so the
			// order only decides which scan runs first.
			if (cfg.heldItems && any(living, HELD)) return cfg.resolve(cfg.colorWorn);
			if (cfg.armor && any(living, ARMOR)) return cfg.resolve(cfg.colorWorn);
		}
		return 0;
	}

	/**
	 * Returns on the first tagged slot; an empty slot array yields false.
	 */
	private static boolean any(LivingEntity e, EquipmentSlot[] slots) {
		for (EquipmentSlot s : slots)
			if (e.getItemBySlot(s).has(CreativeGlow.CREATIVE)) return true;
		return false;
	}
}
