/*
 * Client entry point: it loads the config, registers three key bindings, passes received sync
 * payloads to the client mirror, and adds a red "Creative" tooltip line to stacks that carry the
 * creative component. At the end of each client tick it handles key presses, toggling and saving
 * the enabled flag or opening the settings screen, then lets BlockMarkers update. On disconnect
 * both the mirror and the markers are cleared, so nothing from the old server remains.
 */
package com.example.creativeglow.client;

import com.example.creativeglow.BlockSyncPayload;
import com.example.creativeglow.CreativeGlow;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class CreativeGlowClient implements ClientModInitializer {
    private static KeyMapping toggleKey, configMinus, configEquals;

    @Override
    public void onInitializeClient() {
        // Loaded before any handler is registered, so every later read sees stored settings
        // instead of defaults.
        CreativeGlowConfig.load();
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(CreativeGlow.ID, "main"));
        toggleKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.creativeglow.toggle", GLFW.GLFW_KEY_GRAVE_ACCENT, category));
        configMinus = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.creativeglow.config_minus", GLFW.GLFW_KEY_MINUS, category));
        configEquals = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.creativeglow.config_equals", GLFW.GLFW_KEY_EQUAL, category));

        ClientPlayNetworking.registerGlobalReceiver(BlockSyncPayload.TYPE,
                (payload, ctx) -> ClientBlockTracker.apply(payload));

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            ClientBlockTracker.clear();
            BlockMarkers.clear();
        });

        // Tooltip line for stacks carrying the creative component.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (CreativeGlowConfig.get().tooltip && stack.has(CreativeGlow.CREATIVE))
                lines.add(Component.literal("Creative").withStyle(ChatFormatting.RED));
        });

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // The loop drains every queued press, so two presses in one tick flip the flag twice
            // and leave it where it started.
            while (toggleKey.consumeClick()) {
                CreativeGlowConfig c = CreativeGlowConfig.get();
                c.enabled = !c.enabled;
                // Saved straight away so the toggle survives a restart without opening the screen.
                CreativeGlowConfig.save();
                if (mc.player != null)
                    mc.player.sendSystemMessage(Component.literal("Creative Glow: " + (c.enabled ? "ON" : "OFF")));
            }
            // Any number of presses on either key opens a single screen.
            boolean open = false;
            while (configMinus.consumeClick()) open = true;
            while (configEquals.consumeClick()) open = true;
            if (open) mc.setScreenAndShow(new ConfigScreen(null));

            // Runs after key handling, so turning the glow off removes the markers in this same
            // tick.
            BlockMarkers.tick(mc);
        });
    }
}
