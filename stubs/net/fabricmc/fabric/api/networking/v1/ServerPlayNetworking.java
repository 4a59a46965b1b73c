// Stand-in for Fabric API: a payload crosses to the client through its codec, and the client shows it.
package net.fabricmc.fabric.api.networking.v1;

import java.lang.reflect.RecordComponent;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	@SuppressWarnings("unchecked")
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		PayloadTypeRegistry.CODECS.get(payload.type()).encode(buf, payload);
		Object received = PayloadTypeRegistry.CODECS.get(payload.type()).decode(buf);
		String shown = "payload " + payload.type().id();
		try {
			for (RecordComponent c : received.getClass().getRecordComponents()) {
				Object value = c.getAccessor().invoke(received);
				shown += " " + c.getName() + "=" + (value instanceof List<?> list ? list.size() : value);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		System.out.println(shown);
		ClientPlayNetworking.RECEIVERS.get(payload.type()).accept(received, Minecraft.getInstance());
	}
}
