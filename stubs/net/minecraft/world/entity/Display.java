// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
	protected Display(Level level) { super(level); }

	public static class BlockDisplay extends Display {
		private BlockState blockState = BlockState.AIR;

		public BlockDisplay(Level level) { super(level); }

		public BlockState getBlockState() { return blockState; }

		private void setBlockState(BlockState blockState) { this.blockState = blockState; }

		public String toString() { return super.toString() + " showing " + blockState; }
	}
}
