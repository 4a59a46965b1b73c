// Stand-in for Fabric API: payloads cross through their codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.regex.*;

import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public class ServerPlayNetworking {
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		PayloadTypeRegistry.CODECS.get(payload.type()).encode(buf, payload);
		Object received = PayloadTypeRegistry.CODECS.get(payload.type()).decode(buf);
		System.out.println("payload " + Pattern.compile("=\\[([^\\[\\]]*)]").matcher(received.toString())
				.replaceAll(list -> "=" + (list.group(1).isEmpty() ? 0 : list.group(1).split(",").length)));
		// Delivers at once with a null context, unlike Fabric, which sends the packet over the
		// connection.
		ClientPlayNetworking.RECEIVERS.get(payload.type()).accept(received, null);
	}
}
