// Stand-in for Minecraft.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LocalPlayer player;
	public Screen screen;

	public static Minecraft getInstance() { return INSTANCE; }

	public void setScreenAndShow(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(this, 320, 240);
	}

	public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this)); }
}
