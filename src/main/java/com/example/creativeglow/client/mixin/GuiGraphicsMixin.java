/*
 * Hooks the start of the GUI item-icon draw method, under either of two method names, and paints a
 * highlight behind the icon before it is drawn. The highlight shows only for stacks that carry the
 * creative component, when the config enables GUI slots. It draws a time-pulsed translucent fill
 * and an opaque outline in the configured GUI color.
 */
package com.example.creativeglow.client.mixin;

import com.example.creativeglow.CreativeGlow;
import com.example.creativeglow.client.CreativeGlowConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Util;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsMixin {

	// Draws a pulsing fill and a solid outline behind creative-tagged stacks
	// rendered as GUI item icons.
	@Inject(
		method = {
			"item(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;III)V",
			"renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;III)V"
		},
		at = @At("HEAD")
	)
	private void creativeglow$glow(LivingEntity entity, Level level, ItemStack stack,
			int x, int y, int seed, CallbackInfo ci) {
		CreativeGlowConfig cfg = CreativeGlowConfig.get();
		// Empty stacks are skipped before the component lookup, so no highlight is drawn for empty
		// slots.
		if (!cfg.enabled || !cfg.guiSlots || stack.isEmpty()) return;
		if (!stack.has(CreativeGlow.CREATIVE)) return;

		GuiGraphicsExtractor g = (GuiGraphicsExtractor) (Object) this;
		// The alpha byte is masked off so each draw call below can set its own.
		int rgb = cfg.resolve(cfg.colorGui) & 0xFFFFFF;
		// Pulse swings between 0 and 1 with a period of about 2π·300 ≈ 1885 ms.
		double pulse = 0.5 + 0.5 * Math.sin(Util.getMillis() / 300.0);
		// Fill alpha ranges from 48 to 96; for example, pulse 0.5 gives 48 + 24 = 72.
		int fillAlpha = 48 + (int) (48 * pulse);
		// The 16×16 icon at (x, y) gets a 1-pixel margin, giving an 18×18 box that matches the
		// outline below.
		g.fill(x - 1, y - 1, x + 17, y + 17, (fillAlpha << 24) | rgb);
		g.outline(x - 1, y - 1, 18, 18, 0xFF000000 | rgb);
	}
}
