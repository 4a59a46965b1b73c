// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.*;

public record Component(String getString, ChatFormatting style) {
	public static Component literal(String text) { return new Component(text, null); }
	public static Component empty() { return literal(""); }
	/**
	 * Returns a copy; Minecraft's mutates and returns itself.
	 */
	public Component withStyle(ChatFormatting style) { return new Component(getString, style); }
	public String toString() { return style == null ? getString : getString + " [" + style + "]"; }
}
