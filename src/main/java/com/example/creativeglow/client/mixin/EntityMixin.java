/*
 * Overrides Entity.isCurrentlyGlowing and getTeamColor at their head on the client whenever
 * GlowLogic.glowColor gives a nonzero colour; a zero colour, or any server-side entity, lets the
 * vanilla code run.
 */
package com.example.creativeglow.client.mixin;

import com.example.creativeglow.client.GlowLogic;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

	@Inject(method = "isCurrentlyGlowing", at = @At("HEAD"), cancellable = true)
	private void creativeglow$glowing(CallbackInfoReturnable<Boolean> cir) {
		// A nonzero colour alone forces the glow on, whatever the entity's own glowing state is.
		if (creativeglow$color() != 0) cir.setReturnValue(true);
	}

	@Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
	private void creativeglow$teamColor(CallbackInfoReturnable<Integer> cir) {
		int color = creativeglow$color();
		// The mask keeps only the low 24 RGB bits, so 0xFF33AA00 yields 0x33AA00.
		if (color != 0) cir.setReturnValue(color & 0xFFFFFF);
	}

	private int creativeglow$color() {
		Entity self = (Entity) (Object) this;
		return self.level().isClientSide() ? GlowLogic.glowColor(self) : 0;
	}
}
