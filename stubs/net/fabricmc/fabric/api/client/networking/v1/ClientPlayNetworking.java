// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;

public class ClientPlayNetworking {
	public static final Map<CustomPacketPayload.Type<?>, BiConsumer> RECEIVERS = new HashMap<>();
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Minecraft> receiver) {
		// This stub overwrites an earlier receiver; Fabric API keeps it and returns false.
		RECEIVERS.put(type, receiver);
	}
}
