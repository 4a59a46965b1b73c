// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class CreativeModeInventoryScreen {
	public static class CustomCreativeSlot extends Slot {
		public CustomCreativeSlot(ItemStack item) { super(item); }
	}
}
