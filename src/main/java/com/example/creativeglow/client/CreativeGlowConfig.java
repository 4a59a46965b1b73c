/*
 * Holds the client settings as public fields of one shared instance, read and written directly by
 * the screen, key handler, tooltip and markers. load replaces the instance with one parsed from
 * the JSON file, clamps the numeric fields and writes the result back; save writes the current
 * instance with Gson and silently ignores I/O failures.
 */
package com.example.creativeglow.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

public final class CreativeGlowConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("creativeglow.json");
    /**
     * Replaced wholesale by load and resetToDefaults, so callers should fetch it through get
     * instead of keeping a reference across those calls.
     */
    private static CreativeGlowConfig instance = new CreativeGlowConfig();

    /**
     * These defaults also fill any key missing from the file, because Gson builds the object
     * through this class's no-argument constructor before setting the fields it finds.
     */
    public boolean enabled = true;
    public boolean droppedItems = true;
    public boolean placedBlocks = true;
    public boolean heldItems = true;
    public boolean armor = true;
    public boolean guiSlots = true;
    public boolean tooltip = true;
    public boolean rainbow = false;

    /** Hex RGB colours (no alpha). */
    public String colorItems = "FF0000";
    public String colorBlocks = "FF0000";
    public String colorWorn = "FF0000";
    public String colorGui = "FF0000";

    /** Block-outline draw distance in blocks, and hard cap on spawned display entities. */
    public int blockRange = 48;
    public int maxMarkers = 256;

    public static CreativeGlowConfig get() {
        return instance;
    }

    /** Current draw colour as 0xAARRGGBB: a cycling rainbow hue when enabled, otherwise
        the parsed hex, falling back to red on bad input. */
    public int resolve(String hex) {
        // The hue cycles every 4000 ms, so 1000 ms into a cycle gives hue 0.25; alpha is always
        // forced opaque.
        if (rainbow) return 0xFF000000 | Mth.hsvToRgb((Util.getMillis() % 4000L) / 4000.0f, 1.0f, 1.0f);
        try {
            // "00FF00" becomes 0xFF00FF00; null or non-hex text throws and falls through to opaque
            // red.
            return 0xFF000000 | Integer.parseInt(hex, 16);
        } catch (Exception e) {
            return 0xFFFF0000;
        }
    }

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                CreativeGlowConfig c = GSON.fromJson(Files.readString(PATH), CreativeGlowConfig.class);
                // A file holding just null parses to null and keeps the current instance.
                if (c != null) instance = c;
            }
        } catch (Exception ignored) {
            // broken config just falls back to defaults
        }
        // Clamping after load catches hand-edited values: blockRange 200 becomes 96 and 4 becomes
        // 8.
        instance.blockRange = Mth.clamp(instance.blockRange, 8, 96);
        instance.maxMarkers = Mth.clamp(instance.maxMarkers, 16, 1024);
        // Writing back creates the file on first run and stores the clamped values.
        save();
    }

    public static void resetToDefaults() {
        instance = new CreativeGlowConfig();
        // Saves immediately, so the defaults replace the file's contents.
        save();
    }

    public static void save() {
        try {
            Files.writeString(PATH, GSON.toJson(instance));
        } catch (IOException ignored) {
        }
    }
}
