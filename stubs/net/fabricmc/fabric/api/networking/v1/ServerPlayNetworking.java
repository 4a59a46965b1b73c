// Stand-in for Fabric API: a payload crosses to the client through its codec, shown with each list as its size.
package net.fabricmc.fabric.api.networking.v1;

import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		PayloadTypeRegistry.CODECS.get(payload.type()).encode(buf, payload);
		Object received = PayloadTypeRegistry.CODECS.get(payload.type()).decode(buf);
		System.out.println("payload " + Pattern.compile("=\\[([^\\[\\]]*)]").matcher(received.toString())
				.replaceAll(list -> "=" + (list.group(1).isEmpty() ? 0 : list.group(1).split(",").length)));
		ClientPlayNetworking.RECEIVERS.get(payload.type()).accept(received, null);
	}
}
