// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
	/**
	 * The whole world is kept as one JSON file in the working directory, unlike Minecraft's save
	 * folders.
	 */
	private static final Path WORLD = Path.of("world.json");
	private List<ServerLevel> levels = List.of(new ServerLevel("minecraft:overworld"), new ServerLevel("minecraft:the_nether"));
	private PlayerList playerList = new PlayerList(new ArrayList<>());
	private int tickCount;
	public MinecraftServer() throws IOException {
		if (Files.exists(WORLD)) {
			JsonObject saved = JsonParser.parseString(Files.readString(WORLD)).getAsJsonObject();
			levels.forEach(level -> level.load(saved.getAsJsonObject(level.toString())));
		}
	}
	public int getTickCount() { return tickCount; }
	public PlayerList getPlayerList() { return playerList; }
	public List<ServerLevel> getAllLevels() { return levels; }
	public void tickServer() { tickCount++; ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this)); }
	public record PlayerList(List<ServerPlayer> getPlayers) { }
	public void saveAll() throws IOException {
		JsonObject world = new JsonObject();
		levels.forEach(level -> world.add(level.toString(), level.save()));
		Files.writeString(WORLD, world.toString());
	}
}
