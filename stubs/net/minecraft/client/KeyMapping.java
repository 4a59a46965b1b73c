// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.resources.*;

public class KeyMapping {
	private String name;
	private int clickCount;
	/**
	 * The key code and category are ignored here, unlike Minecraft.
	 */
	public KeyMapping(String name, int key, Category category) { this.name = name; }
	public String getName() { return name; }
	public void click() { clickCount++; }
	public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
