// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem {
	private String name;
	public BlockItem(String name) { this.name = name; }
	public boolean place(BlockPlaceContext context) {
		// Replaces only air; Minecraft checks replaceability and placement rules.
		return context.getLevel().getBlockState(context.getClickedPos()).isAir() && placeBlock(context, new BlockState(name));
	}
	protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
		context.getLevel().setBlock(context.getClickedPos(), state);
		return true;
	}
	public String toString() { return name; }
}
