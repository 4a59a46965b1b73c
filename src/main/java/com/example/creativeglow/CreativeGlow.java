/*
 * Server-side entry point that wires the position tracker and the creative item marker into the
 * game. It registers the sync payload, sends each joining player the full set for their level, and
 * removes a position after a player breaks the block there. On the server tick it resends the full
 * set to any player whose level changed, checked every 10 ticks, and prunes air positions in every
 * level every 200 ticks. LAST_LEVEL remembers each online player's level between these checks and
 * loses the entry on disconnect.
 */
package com.example.creativeglow;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CreativeGlow implements ModInitializer {
    /**
     * Namespace shared by the payload, attachment, component and key category identifiers.
     */
    public static final String ID = "creativeglow";

    // "Creative" marker component on item stacks; the tooltip line reads this.
    public static final DataComponentType<Boolean> CREATIVE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath(ID, "creative"),
            DataComponentType.<Boolean>builder()
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL)
                    .build());

    /**
     * Keyed by player UUID; values are compared by reference with the player's current level to
     * detect a change.
     */
    private static final Map<UUID, ServerLevel> LAST_LEVEL = new HashMap<>();

    @Override
    public void onInitialize() {
        BlockTracker.init();
        // Registered as clientbound before any player can join, since both the join and tick paths
        // send this payload.
        PayloadTypeRegistry.clientboundPlay().register(BlockSyncPayload.TYPE, BlockSyncPayload.CODEC);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // Seeding on join means the first tick check sees no change and does not send the same
            // full set a second time.
            if (player.level() instanceof ServerLevel level) LAST_LEVEL.put(player.getUUID(), level);
            BlockTracker.sendFull(player);
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                LAST_LEVEL.remove(handler.getPlayer().getUUID()));

        // Forget a tracked position once a player breaks the block there.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, be) -> {
            // Runs for every broken block; remove ignores positions that were never tracked and
            // sends nothing for them.
            if (level instanceof ServerLevel sl) BlockTracker.remove(sl, List.of(pos.asLong()));
        });

        // Resend the full set when a player's level changes; prune stale entries periodically.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            int tick = server.getTickCount();
            // Ticks 10, 20, 30 and so on run the level-change check.
            if (tick % 10 == 0) {
                for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                    ServerLevel cur = p.level() instanceof ServerLevel sl ? sl : null;
                    // put returns the previous level, so a different level, or null for a player
                    // not yet recorded, triggers one resend; storing the new level in the same
                    // call keeps it to one resend per change.
                    if (cur != null && LAST_LEVEL.put(p.getUUID(), cur) != cur) BlockTracker.sendFull(p);
                }
            }
            // Every 200 ticks each level's whole set is scanned for air.
            if (tick % 200 == 0)
                for (ServerLevel level : server.getAllLevels()) BlockTracker.prune(level);
        });
    }
}
