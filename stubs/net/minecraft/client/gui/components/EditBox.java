// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private Consumer<String> responder = s -> {};
	public EditBox(Object font, int x, int y, int width, int height, Component message) { super(message); }
	/**
	 * Keeps an over-long value, which Minecraft truncates to the new limit.
	 */
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	public String getValue() { return value; }
	public void setValue(String text) { value = text.substring(0, Math.min(text.length(), maxLength)); responder.accept(value); }
	public void setResponder(Consumer<String> responder) { this.responder = responder; }
}
