// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Display {
	public static class BlockDisplay extends Entity {
		private BlockState blockState = BlockState.AIR;
		public BlockDisplay(Level level) { super(level); }
		public BlockState getBlockState() { return blockState; }
		private void setBlockState(BlockState blockState) { this.blockState = blockState; }
		public String toString() { return super.toString() + " showing " + blockState; }
	}
}
