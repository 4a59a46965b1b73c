// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.network.chat.*;

/**
 * Holds only a boolean, unlike Minecraft's generic CycleButton.
 */
public class CycleButton extends AbstractWidget {
	private boolean value;
	private BiConsumer<CycleButton, Boolean> onValueChange;
	private CycleButton(boolean value) { super(null); this.value = value; }
	public static CycleButton onOffBuilder(boolean initial) { return new CycleButton(initial); }
	public CycleButton create(int x, int y, int width, int height, Component name, BiConsumer<CycleButton, Boolean> onValueChange) {
		setMessage(name);
		this.onValueChange = onValueChange;
		return this;
	}
	public Component getMessage() { return Component.literal(super.getMessage().getString() + ": " + (value ? "ON" : "OFF")); }
	public void onClick() { onValueChange.accept(this, value = !value); }
}
