// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractSliderButton extends AbstractWidget {
	protected double value;
	protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { super(message); this.value = value; }
	/**
	 * Always applies; Minecraft applies only when the value changed.
	 */
	public void setValue(double value) { this.value = Math.min(Math.max(value, 0), 1); applyValue(); updateMessage(); }
	protected abstract void updateMessage();
	protected abstract void applyValue();
}
