// Stand-in for the Minecraft client: a singleplayer game driven by commands on standard input.
package net.minecraft.client;

import java.io.*;
import java.util.*;
import java.util.stream.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.keymapping.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/**
 * A singleplayer game driven by text commands, with no window or rendering; the real client starts
 * from net.minecraft.client.main.Main, not from a main method in this class.
 */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LivingEntity player;
	public Screen screen;
	private LivingEntity localPlayer = new LivingEntity(null);
	private ServerPlayer serverPlayer = new ServerPlayer(null);
	private MinecraftServer server;
	/**
	 * The screen is laid out at a fixed 320 by 240, not at the window's scaled size.
	 */
	public void setScreenAndShow(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 320, 240); }
	public static void main(String[] args) throws IOException { INSTANCE.run(); }
	private void run() throws IOException {
		server = new MinecraftServer();
		serverPlayer.setPos(0.5, 64, 0.5);
		System.out.println(join(server.getAllLevels().get(0)));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
			try {
				System.out.println(command(line.trim().split(" +")));
			} catch (RuntimeException e) { System.out.println("cannot do: " + e.getMessage()); }
		}
		System.out.println(leave());
		server.saveAll();
		System.out.println("saved the world");
	}
	private String join(Level serverLevel) {
		server.getPlayerList().getPlayers().add(serverPlayer);
		enter(serverLevel);
		// Fabric passes a packet sender here; this stub passes null.
		ServerPlayConnectionEvents.JOIN.listeners().forEach(l -> l.onPlayReady(new ServerGamePacketListenerImpl(serverPlayer), null, server));
		return "joined " + serverLevel;
	}
	private void enter(Level serverLevel) {
		serverPlayer.setLevel(serverLevel);
		serverLevel.entities.add(serverPlayer);
		level = new ClientLevel(serverLevel);
		localPlayer.setLevel(level);
		localPlayer.setPos(serverPlayer.position());
		level.addEntity(player = localPlayer);
	}
	private String leave() {
		ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(new ServerGamePacketListenerImpl(serverPlayer), server));
		server.getPlayerList().getPlayers().remove(serverPlayer);
		serverPlayer.level().entities.remove(serverPlayer);
		ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(null, this));
		level = null;
		player = null;
		return "left the game";
	}
	private String command(String[] a) {
		ServerLevel serverLevel = (ServerLevel) serverPlayer.level();
		ItemStack held = serverPlayer.getItemBySlot(EquipmentSlot.MAINHAND);
		return switch (a[0]) {
			case "creative", "plain" -> {
				ItemStack stack = new ItemStack(new BlockItem(a[2]));
				Slot slot = a[0].equals("creative") ? new CreativeModeInventoryScreen.CustomCreativeSlot(stack) : new Slot(stack);
				player.setItemSlot(EquipmentSlot.valueOf(a[1].toUpperCase()), slot.getItem());
				serverPlayer.setItemSlot(EquipmentSlot.valueOf(a[1].toUpperCase()), slot.getItem());
				yield "took " + stack;
			}
			case "place" -> (!held.isEmpty() && held.getItem().place(new BlockPlaceContext(serverLevel, pos(a), held)) ? "placed " : "cannot place ") + held;
			case "break" -> {
				BlockState state = serverLevel.getBlockState(pos(a));
				serverLevel.setBlock(pos(a), BlockState.AIR);
				PlayerBlockBreakEvents.AFTER.listeners().forEach(l -> l.afterBlockBreak(serverLevel, serverPlayer, pos(a), state, null));
				yield "broke " + state;
			}
			case "set" -> {
				serverLevel.setBlock(pos(a), new BlockState(a[4]));
				yield "set " + a[4];
			}
			case "drop" -> {
				// The dropped item exists only in the client level, with no server entity behind
				// it, unlike a real drop.
				ItemEntity item = new ItemEntity(level, held);
				item.setPos(player.position());
				level.addEntity(item);
				serverPlayer.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
				player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
				yield "dropped " + held;
			}
			case "tick" -> {
				for (int i = 0; i < Integer.parseInt(a[1]); i++) {
					// Server ticks and client end-tick listeners run back to back on one thread,
					// while Minecraft ticks the integrated server on its own thread.
					server.tickServer();
					ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
				}
				yield "ran " + a[1] + " ticks";
			}
			case "press" -> {
				KeyMappingHelper.MAPPINGS.stream().filter(key -> key.getName().endsWith("." + a[1])).findFirst().orElseThrow().click();
				yield "pressed " + a[1];
			}
			case "tp" -> {
				serverPlayer.setPos(new Vec3(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
				player.setPos(serverPlayer.position());
				yield "moved to " + player.position();
			}
			case "travel" -> {
				serverLevel.entities.remove(serverPlayer);
				enter(server.getAllLevels().get(serverLevel == server.getAllLevels().get(0) ? 1 : 0));
				yield "travelled to " + serverPlayer.level();
			}
			case "rejoin" -> {
				System.out.println(leave());
				yield join(serverLevel);
			}
			case "entities" -> level.entities.stream()
					.map(e -> e + (e.isCurrentlyGlowing() ? String.format(" glowing %06X", e.getTeamColor()) : "")).collect(Collectors.joining("\n"));
			case "tooltip" -> "tooltip: " + player.getItemBySlot(EquipmentSlot.MAINHAND).getTooltipLines();
			case "slots" -> Arrays.stream(EquipmentSlot.values()).filter(slot -> !player.getItemBySlot(slot).isEmpty()).map(slot -> {
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				graphics.item(player, level, player.getItemBySlot(slot), 8 + 18 * slot.ordinal(), 8, slot.ordinal());
				return slot + ": " + String.join(", ", graphics.drawn);
			}).collect(Collectors.joining("\n"));
			case "screen" -> screen.children().stream().map(Minecraft::describe).collect(Collectors.joining("\n"));
			case "click", "type", "slide" -> {
				String label = String.join(" ", Arrays.copyOfRange(a, 1, a.length - (a[0].equals("click") ? 0 : 1)));
				AbstractWidget widget = screen.children().stream()
						.filter(w -> !(w instanceof StringWidget) && w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
				if (a[0].equals("type")) ((EditBox) widget).setValue(a[a.length - 1]);
				else if (a[0].equals("slide")) ((AbstractSliderButton) widget).setValue(Double.parseDouble(a[a.length - 1]));
				else widget.onClick();
				yield describe(widget);
			}
			default -> "unknown command: " + a[0];
		};
	}
	private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
	private static String describe(AbstractWidget widget) {
		return widget.getClass().getSimpleName() + " " + widget.getMessage().getString() + (widget instanceof EditBox box ? " = " + box.getValue() : "");
	}
}
