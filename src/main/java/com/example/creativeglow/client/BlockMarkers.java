/*
 * Shows tracked positions on the client by spawning local block-display entities that copy the
 * block at each tracked position within range; other code can recognise them through isMarker.
 * tick runs every client tick and tears everything down when there is no world or player or the
 * config switches are off. Every 10th tick it first drops markers whose position left the synced
 * set, became air or fell out of range, then adds new ones up to the configured cap. MARKERS maps
 * packed position to entity, MARKER_SET holds the same entities for reference-based lookup, and
 * markerLevel is the level they were added to.
 */
package com.example.creativeglow.client;

import com.example.creativeglow.client.mixin.BlockDisplayAccessor;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Block-display entities over creative-tracked positions, identifiable via isMarker. */
public final class BlockMarkers {
    private static final Map<Long, Display.BlockDisplay> MARKERS = new HashMap<>();
    /**
     * Compares entities by reference, so isMarker matches only the exact instances spawned here.
     */
    private static final Set<Entity> MARKER_SET = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Level the current markers were added to; clear removes them from this level.
     */
    private static ClientLevel markerLevel;
    private static int tick;

    private BlockMarkers() {}

    public static boolean isMarker(Entity e) {
        return MARKER_SET.contains(e);
    }

    public static void tick(Minecraft mc) {
        ClientLevel level = mc.level;
        // Without a level or player nothing can be drawn, and clearing drops any entities left
        // from the previous world.
        if (level == null || mc.player == null) { clear(); return; }
        // A different level object, after a dimension change or reconnect, means the old markers
        // belong elsewhere, so they are discarded first.
        if (level != markerLevel) { clear(); markerLevel = level; }

        CreativeGlowConfig cfg = CreativeGlowConfig.get();
        // Turning off either switch removes every marker right away instead of waiting for the
        // next 10th tick.
        if (!cfg.enabled || !cfg.placedBlocks) { clear(); return; }

        // Re-sync every 10 ticks.
        if (++tick % 10 != 0) return;

        // Spherical range check around the player.
        Vec3 me = mc.player.position();
        // Comparing squared distances avoids a square root per position: blockRange 48 gives a
        // limit of 2304.
        double maxSq = (double) cfg.blockRange * cfg.blockRange;

        // Drop markers whose block vanished or drifted out of range; resync blockstates.
        Iterator<Map.Entry<Long, Display.BlockDisplay>> it = MARKERS.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            BlockPos p = BlockPos.of(e.getKey());
            BlockState st = level.getBlockState(p);
            // A marker goes when its position left the synced set, its block is now air, or the
            // block centre lies beyond the range.
            if (!ClientBlockTracker.all().contains(e.getKey()) || st.isAir() || distSq(me, p) > maxSq) {
                level.removeEntity(e.getValue().getId(), Entity.RemovalReason.DISCARDED);
                MARKER_SET.remove(e.getValue());
                // Removing through the iterator keeps the walk over MARKERS valid.
                it.remove();
            } else if (e.getValue().getBlockState() != st) {
                ((BlockDisplayAccessor) e.getValue()).creativeglow$setBlockState(st);
            }
        }

        for (long l : ClientBlockTracker.all()) {
            // The cap counts surviving markers too: with maxMarkers 256 and 250 kept, at most 6
            // are added this pass, chosen in set iteration order.
            if (MARKERS.size() >= cfg.maxMarkers) break;
            if (MARKERS.containsKey(l)) continue;
            BlockPos p = BlockPos.of(l);
            if (distSq(me, p) > maxSq) continue;
            BlockState st = level.getBlockState(p);
            if (st.isAir()) continue;
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("block_display"));
            // The entity is created and added only in the client level, so the server has no
            // matching entity.
            Entity created = type.create(level, EntitySpawnReason.COMMAND);
            // If the created entity is not a block display, the position stays unmarked and is
            // tried again next pass.
            if (created instanceof Display.BlockDisplay m) {
                ((BlockDisplayAccessor) m).creativeglow$setBlockState(st);
                // The display's origin is the block's minimum corner, so the copied block lines up
                // with the real one.
                m.setPos(p.getX(), p.getY(), p.getZ());
                level.addEntity(m);
                MARKERS.put(l, m);
                MARKER_SET.add(m);
            }
        }
    }

    public static void clear() {
        // markerLevel is only null when no markers were added for a level, so skipping the removal
        // loses nothing.
        if (markerLevel != null)
            for (Display.BlockDisplay m : MARKERS.values())
                markerLevel.removeEntity(m.getId(), Entity.RemovalReason.DISCARDED);
        MARKERS.clear();
        MARKER_SET.clear();
        // Nulling it makes the next tick adopt the current level afresh.
        markerLevel = null;
    }

    private static double distSq(Vec3 v, BlockPos p) {
        // Distance is measured to the block centre: block 10,64,10 counts from 10.5,64.5,10.5.
        return v.distanceToSqr(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5);
    }
}
