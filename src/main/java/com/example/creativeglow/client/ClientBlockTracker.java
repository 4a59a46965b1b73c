/*
 * Client copy of the server's position set, changed only by apply from received payloads and
 * emptied on disconnect.
 */
package com.example.creativeglow.client;

import com.example.creativeglow.BlockSyncPayload;

import java.util.HashSet;
import java.util.Set;

/** Client mirror of the server's creative block set, fed by BlockSyncPayload. */
public final class ClientBlockTracker {
    private static final Set<Long> POSITIONS = new HashSet<>();

    private ClientBlockTracker() {}

    public static Set<Long> all() {
        // Returns the live set, not a copy; BlockMarkers reads it on each pass.
        return POSITIONS;
    }

    public static void apply(BlockSyncPayload p) {
        // Op values other than 0, 1 and 2 are ignored and leave the set unchanged.
        switch (p.op()) {
            case 0 -> { POSITIONS.clear(); POSITIONS.addAll(p.positions()); }
            case 1 -> POSITIONS.addAll(p.positions());
            case 2 -> p.positions().forEach(POSITIONS::remove);
        }
    }

    public static void clear() {
        POSITIONS.clear();
    }
}
