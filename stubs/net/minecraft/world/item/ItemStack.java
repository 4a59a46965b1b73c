// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.fabricmc.fabric.api.client.item.v1.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private BlockItem item;
	private Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(BlockItem item) { this.item = item; }
	public BlockItem getItem() { return item; }
	public boolean isEmpty() { return item == null; }
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	/**
	 * Listeners get null for the context and flag, which Minecraft supplies.
	 */
	public List<Component> getTooltipLines() {
		List<Component> lines = new ArrayList<>(List.of(Component.literal(toString())));
		ItemTooltipCallback.EVENT.listeners().forEach(listener -> listener.getTooltip(this, null, null, lines));
		return lines;
	}
	public String toString() { return "" + item; }
}
