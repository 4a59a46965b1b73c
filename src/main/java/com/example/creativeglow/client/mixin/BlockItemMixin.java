/*
 * Records, via BlockTracker.add, the position of each block that a server-side placement puts down
 * from a stack carrying the CREATIVE component.
 */
package com.example.creativeglow.client.mixin;

import com.example.creativeglow.BlockTracker;
import com.example.creativeglow.CreativeGlow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public abstract class BlockItemMixin {

	@Inject(method = "placeBlock", at = @At("RETURN"))
	private void creativeglow$track(BlockPlaceContext context, BlockState state, CallbackInfoReturnable<Boolean> cir) {
		// Injecting at RETURN lets the result be read, so a failed placement, a client-side level
		// or a stack without the component records nothing.
		if (cir.getReturnValue() && context.getLevel() instanceof ServerLevel level
				&& context.getItemInHand().has(CreativeGlow.CREATIVE))
			BlockTracker.add(level, context.getClickedPos());
	}
}
