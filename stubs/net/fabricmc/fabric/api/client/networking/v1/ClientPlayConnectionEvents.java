// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.*;

public interface ClientPlayConnectionEvents {
	Event<Disconnect> DISCONNECT = new Event<>();
	interface Disconnect { void onPlayDisconnect(Object handler, Minecraft client); }
}
