// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Object font;
	public int width, height;
	private List<AbstractWidget> children = new ArrayList<>();
	protected Screen(Component title) { this.title = title; }
	/**
	 * Leaves font null, where Minecraft takes it from the client.
	 */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		rebuildWidgets();
	}
	protected void init() {}
	protected void rebuildWidgets() { children.clear(); init(); }
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
	public List<AbstractWidget> children() { return children; }
	public void onClose() { minecraft.setScreenAndShow(null); }
}
