/*
 * Mixin applies this interface to block display entities, so client code can cast such an entity
 * to it and invoke the wrapped method.
 */
package com.example.creativeglow.client.mixin;

import net.minecraft.world.entity.Display;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes Display.BlockDisplay#setBlockState. */
@Mixin(Display.BlockDisplay.class)
public interface BlockDisplayAccessor {
	/**
	 * The target method is named explicitly because the prefixed interface method name differs
	 * from it, and the prefix avoids clashing with members of the target class.
	 */
	@Invoker("setBlockState")
	void creativeglow$setBlockState(BlockState state);
}
