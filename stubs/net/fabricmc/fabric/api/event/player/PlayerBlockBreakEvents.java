// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public interface PlayerBlockBreakEvents {
	Event<After> AFTER = new Event<>();
	interface After { void afterBlockBreak(Level level, ServerPlayer player, BlockPos pos, BlockState state, Object blockEntity); }
}
