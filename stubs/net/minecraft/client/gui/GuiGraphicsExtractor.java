// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Nothing is drawn; each call only appends a text entry to drawn.
 */
public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();
	public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill %08X", color)); }
	public void outline(int x, int y, int width, int height, int color) { drawn.add(String.format("outline %08X", color)); }
	public void item(LivingEntity entity, Level level, ItemStack stack, int x, int y, int seed) { drawn.add("item " + stack); }
}
