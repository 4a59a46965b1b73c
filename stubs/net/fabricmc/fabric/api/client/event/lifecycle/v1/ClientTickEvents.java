// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientTickEvents {
	Event<EndTick> END_CLIENT_TICK = new Event<>();
	interface EndTick { void onEndTick(Minecraft client); }
}
