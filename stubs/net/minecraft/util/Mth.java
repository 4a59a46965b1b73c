// Stand-in for Minecraft.
package net.minecraft.util;

import java.awt.*;

public class Mth {
	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
	public static int hsvToRgb(float hue, float saturation, float value) { return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF; }
}
