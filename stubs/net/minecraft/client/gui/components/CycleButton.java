// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public class CycleButton extends AbstractWidget {
	private final BiConsumer<CycleButton, Boolean> onValueChange;
	private boolean value;

	private CycleButton(Component name, boolean value, BiConsumer<CycleButton, Boolean> onValueChange) {
		super(name);
		this.value = value;
		this.onValueChange = onValueChange;
	}

	public static Builder onOffBuilder(boolean initial) { return new Builder(initial); }

	public Component getMessage() { return Component.literal(super.getMessage().getString() + ": " + (value ? "ON" : "OFF")); }

	public void onClick() { onValueChange.accept(this, value = !value); }

	public record Builder(boolean initial) {
		public CycleButton create(int x, int y, int width, int height, Component name, BiConsumer<CycleButton, Boolean> onValueChange) {
			return new CycleButton(name, initial, onValueChange);
		}
	}
}
