/*
 * Carries one batch of packed block positions from server to client, tagged with an op code
 * telling the receiver to replace, extend or shrink its copy. The codec writes op as a var-int,
 * then the positions as a length-prefixed list of var-longs.
 */
package com.example.creativeglow;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Delta/full updates of tracked positions, per dimension of delivery. op: 0=full, 1=add, 2=remove. */
public record BlockSyncPayload(int op, List<Long> positions) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<BlockSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(CreativeGlow.ID, "block_sync"));

    /**
     * Field order here fixes the wire order, op first and then the list, and decoding rebuilds the
     * record through its canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockSyncPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, BlockSyncPayload::op,
                    ByteBufCodecs.VAR_LONG.apply(ByteBufCodecs.list()), BlockSyncPayload::positions,
                    BlockSyncPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
