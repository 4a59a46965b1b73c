// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.nio.file.Path;
import java.util.function.Consumer;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public JsonObject entrypoints;
	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of("config"); }
	public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> invoker) throws ReflectiveOperationException {
		for (JsonElement name : entrypoints.getAsJsonArray(key)) {
			invoker.accept(type.cast(Thread.currentThread().getContextClassLoader().loadClass(name.getAsString()).getConstructor().newInstance()));
			System.out.println(key + " entrypoint ran: " + name.getAsString());
		}
	}
}
