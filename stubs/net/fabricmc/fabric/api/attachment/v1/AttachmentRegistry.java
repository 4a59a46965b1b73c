// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public class AttachmentRegistry {
	/**
	 * Fabric API exposes no such public map of registered types.
	 */
	public static final Map<String, AttachmentType<?>> TYPES = new HashMap<>();
	public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> setup) {
		Builder<A> builder = new Builder<>();
		setup.accept(builder);
		AttachmentType<A> type = new AttachmentType<>(id, builder.codec);
		TYPES.put(id.toString(), type);
		return type;
	}
	public static final class Builder<A> {
		private Codec<A> codec;
		public Builder<A> persistent(Codec<A> codec) { this.codec = codec; return this; }
	}
}
