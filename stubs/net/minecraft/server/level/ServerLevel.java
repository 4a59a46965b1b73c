// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
	private String name;
	private Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	public ServerLevel(String name) { super(new HashMap<>()); this.name = name; }
	public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); }
	/**
	 * Any position counts as loaded while a player is in this level, whereas Minecraft checks the
	 * chunk itself.
	 */
	public boolean hasChunkAt(BlockPos pos) { return !players().isEmpty(); }
	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
	public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
	public <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initial) { return (A) attachments.computeIfAbsent(type, t -> initial.get()); }
	public JsonObject save() {
		JsonObject json = new JsonObject();
		blocks.forEach((pos, state) -> json.addProperty(pos.toString(), state.toString()));
		attachments.forEach((type, value) -> {
			if (type.persistenceCodec() != null) json.add(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encoder().apply(value));
		});
		return json;
	}
	public void load(JsonObject json) {
		json.entrySet().forEach(e -> {
			AttachmentType<?> type = AttachmentRegistry.TYPES.get(e.getKey());
			if (type != null) attachments.put(type, type.persistenceCodec().decoder().apply(e.getValue()));
			else if (!e.getKey().contains(":")) blocks.put(Long.valueOf(e.getKey()), new BlockState(e.getValue().getAsString()));
		});
	}
	public String toString() { return name; }
}
