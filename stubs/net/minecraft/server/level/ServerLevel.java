// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final String name;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public ServerLevel(String name) {
		super(new HashMap<>());
		this.name = name;
	}

	public List<ServerPlayer> players() {
		return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	public boolean hasChunkAt(BlockPos pos) {
		return !players().isEmpty();
	}

	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

	@SuppressWarnings("unchecked")
	public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }

	@SuppressWarnings("unchecked")
	public <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initial) { return (A) attachments.computeIfAbsent(type, t -> initial.get()); }

	@SuppressWarnings("unchecked")
	public JsonObject save() {
		JsonObject json = new JsonObject(), savedBlocks = new JsonObject(), saved = new JsonObject();
		blocks.forEach((pos, state) -> savedBlocks.addProperty(pos.toString(), state.toString()));
		attachments.forEach((type, value) -> {
			if (type.persistenceCodec() != null) saved.add(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encoder().apply(value));
		});
		json.add("blocks", savedBlocks);
		json.add("attachments", saved);
		return json;
	}

	public void load(JsonObject json) {
		json.getAsJsonObject("blocks").entrySet().forEach(e -> blocks.put(Long.valueOf(e.getKey()), new BlockState(e.getValue().getAsString())));
		json.getAsJsonObject("attachments").entrySet().forEach(e -> {
			AttachmentType<?> type = AttachmentRegistry.TYPES.get(e.getKey());
			if (type != null) attachments.put(type, type.persistenceCodec().decoder().apply(e.getValue()));
		});
	}

	public String toString() { return name; }
}
