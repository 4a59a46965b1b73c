// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class StringWidget extends AbstractWidget {
	public StringWidget(int x, int y, int width, int height, Component message, Object font) { super(message); }
}
