package com.example.creativeglow.client.mixin;

import com.example.creativeglow.CreativeGlow;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public abstract class SlotMixin {

	// Marks stacks read from creative-menu slots (CustomCreativeSlot) with the
	// CREATIVE component so they glow; other slots are untouched.
	@Inject(method = "getItem", at = @At("RETURN"))
	private void creativeglow$tag(CallbackInfoReturnable<ItemStack> cir) {
		ItemStack stack = cir.getReturnValue();
		if (stack == null || stack.isEmpty() || stack.has(CreativeGlow.CREATIVE)) return;
		if (getClass().getName().endsWith("CustomCreativeSlot")) {
			stack.set(CreativeGlow.CREATIVE, true);
		}
	}
}
