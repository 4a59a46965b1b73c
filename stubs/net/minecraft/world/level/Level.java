// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class Level {
	public final Map<Long, BlockState> blocks;
	public final List<Entity> entities = new ArrayList<>();
	protected Level(Map<Long, BlockState> blocks) { this.blocks = blocks; }
	/**
	 * No build-height limit; Minecraft gives void air outside it.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos.asLong(), BlockState.AIR); }
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos.asLong(), state); }
	public boolean isClientSide() { return false; }
}
