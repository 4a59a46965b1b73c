// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface PlayerBlockBreakEvents {
	Event<After> AFTER = new Event<>();
	interface After { void afterBlockBreak(Level level, ServerPlayer player, BlockPos pos, BlockState state, Object blockEntity); }
}
