// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public class Slot {
	private ItemStack item;
	public Slot(ItemStack item) { this.item = item; }
	public ItemStack getItem() { return item; }
}
