// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import net.minecraft.network.*;

public class ByteBufCodecs {
	public static final StreamCodec<RegistryFriendlyByteBuf, Long> VAR_LONG =
			new StreamCodec<>(RegistryFriendlyByteBuf::writeVarLong, RegistryFriendlyByteBuf::readVarLong);
	public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT =
			new StreamCodec<>((buf, v) -> buf.writeVarLong(v & 0xFFFFFFFFL), buf -> (int) buf.readVarLong());
	public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL =
			new StreamCodec<>((buf, v) -> buf.write(v ? 1 : 0), buf -> buf.readByte() != 0);
	public static <V> Function<StreamCodec<RegistryFriendlyByteBuf, V>, StreamCodec<RegistryFriendlyByteBuf, List<V>>> list() {
		// Decodes into an unmodifiable list; Minecraft's decodes into a mutable ArrayList.
		return element -> new StreamCodec<>((buf, list) -> {
			VAR_INT.encode(buf, list.size());
			list.forEach(v -> element.encode(buf, v));
		}, buf -> Stream.generate(() -> element.decode(buf)).limit(VAR_INT.decode(buf)).toList());
	}
}
