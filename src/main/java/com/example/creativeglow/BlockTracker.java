/*
 * Keeps a per-level set of packed block positions on the server, saved with the level, and mirrors
 * each change to that level's players. add and remove edit the set, write it back with setAttached
 * and broadcast only the positions that actually changed. prune passes positions in loaded chunks
 * whose block is now air through remove. sendFull gives one player the whole set for their current
 * level, split into batches.
 */
package com.example.creativeglow;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class BlockTracker {
    /**
     * Positions per packet in sendFull: a set of 45,000 goes out as a full packet of 20,000, then
     * add packets of 20,000 and 5,000.
     */
    private static final int BATCH = 20000;

    /** Persistent per-level set of tracked block positions. */
    public static final AttachmentType<Set<Long>> POSITIONS = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath(CreativeGlow.ID, "positions"),
            b -> b.persistent(Codec.LONG.listOf().xmap(HashSet::new, ArrayList::new)));

    private BlockTracker() {}

    /**
     * Empty on purpose; calling it loads the class, which runs the static initializer that
     * registers POSITIONS.
     */
    public static void init() {}

    public static void add(ServerLevel level, BlockPos pos) {
        Set<Long> s = level.getAttachedOrCreate(POSITIONS, HashSet::new);
        // Set.add returns false for a position already tracked, so a duplicate causes no write and
        // no packet.
        if (s.add(pos.asLong())) {
            level.setAttached(POSITIONS, s);
            broadcast(level, 1, List.of(pos.asLong()));
        }
    }

    public static void remove(ServerLevel level, List<Long> keys) {
        Set<Long> s = level.getAttached(POSITIONS);
        // No attachment means nothing was ever tracked in this level, so there is nothing to
        // remove or announce.
        if (s == null) return;
        List<Long> removed = new ArrayList<>();
        // Only keys that were present are collected, so clients are told to remove only positions
        // they were sent.
        for (long k : keys) if (s.remove(k)) removed.add(k);
        if (removed.isEmpty()) return;
        level.setAttached(POSITIONS, s);
        broadcast(level, 2, removed);
    }

    /** Drop entries whose chunk is loaded but the block is air. */
    public static void prune(ServerLevel level) {
        Set<Long> s = level.getAttached(POSITIONS);
        if (s == null || s.isEmpty()) return;
        List<Long> dead = new ArrayList<>();
        for (long k : s) {
            BlockPos p = BlockPos.of(k);
            // Entries in unloaded chunks are kept, since their block cannot be checked here; they
            // are tested again on a later prune.
            if (level.hasChunkAt(p) && level.getBlockState(p).isAir()) dead.add(k);
        }
        // Dead keys are gathered first because removing from s while iterating it would throw;
        // going through remove also saves and broadcasts the change.
        if (!dead.isEmpty()) remove(level, dead);
    }

    public static void sendFull(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel level)) return;
        Set<Long> s = level.getAttached(POSITIONS);
        // A missing set becomes an empty list, so the player still receives a full packet that
        // empties their copy.
        List<Long> all = s == null ? List.of() : new ArrayList<>(s);
        // The first batch uses op 0, even when empty, to replace the client's set; later batches
        // use op 1 so they append instead of wiping the first.
        ServerPlayNetworking.send(player, new BlockSyncPayload(0, all.subList(0, Math.min(BATCH, all.size()))));
        for (int i = BATCH; i < all.size(); i += BATCH)
            ServerPlayNetworking.send(player, new BlockSyncPayload(1, all.subList(i, Math.min(i + BATCH, all.size()))));
    }

    private static void broadcast(ServerLevel level, int op, List<Long> keys) {
        // One immutable payload is built and shared by every recipient; players in other levels
        // receive nothing.
        BlockSyncPayload p = new BlockSyncPayload(op, List.copyOf(keys));
        for (ServerPlayer pl : level.players()) ServerPlayNetworking.send(pl, p);
    }
}
