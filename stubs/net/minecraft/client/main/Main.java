// Stand-in for the Minecraft client's main: one singleplayer game, driven by commands typed on standard input.
package net.minecraft.client.main;

import java.io.*;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class Main {
	private static final Minecraft MC = Minecraft.getInstance();
	private static final LocalPlayer LOCAL_PLAYER = new LocalPlayer();
	private static MinecraftServer server;
	private static ServerPlayer player;

	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
		FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
		server = new MinecraftServer();
		player = new ServerPlayer(null);
		player.setPos(0.5, 64, 0.5);
		System.out.println(join(server.getAllLevels().get(0)));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
			try {
				System.out.println(command(line.trim().split(" +")));
			} catch (RuntimeException e) {
				System.out.println("cannot do '" + line + "': " + e.getMessage());
			}
		}
		System.out.println(leave());
		server.saveAll();
		System.out.println("saved the world");
	}

	private static String join(Level level) {
		server.getPlayerList().getPlayers().add(player);
		enter(level);
		ServerPlayConnectionEvents.JOIN.listeners().forEach(l -> l.onPlayReady(new ServerGamePacketListenerImpl(player), null, server));
		return "joined " + level;
	}

	private static void enter(Level level) {
		player.setLevel(level);
		level.entities.add(player);
		MC.level = new ClientLevel(level);
		level.entities.forEach(entity -> {
			if (entity instanceof ItemEntity item) show(item);
		});
		LOCAL_PLAYER.setLevel(MC.level);
		LOCAL_PLAYER.setPos(player.position());
		MC.level.addEntity(MC.player = LOCAL_PLAYER);
	}

	private static void show(ItemEntity item) {
		ItemEntity shown = new ItemEntity(MC.level, item.getItem());
		shown.setPos(item.position());
		MC.level.addEntity(shown);
	}

	private static String leave() {
		ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(new ServerGamePacketListenerImpl(player), server));
		server.getPlayerList().getPlayers().remove(player);
		player.level().entities.remove(player);
		ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(null, MC));
		MC.level = null;
		MC.player = null;
		return "left the game";
	}

	private static String command(String[] a) {
		ServerLevel level = (ServerLevel) player.level();
		ItemStack held = player.getItemBySlot(EquipmentSlot.MAINHAND);
		return switch (a[0]) {
			case "creative", "plain" -> {
				ItemStack stack = new ItemStack(new BlockItem(a[2]));
				Slot slot = a[0].equals("creative") ? new CreativeModeInventoryScreen.CustomCreativeSlot(stack) : new Slot(stack);
				EquipmentSlot into = EquipmentSlot.valueOf(a[1].toUpperCase());
				MC.player.setItemSlot(into, slot.getItem());
				player.setItemSlot(into, slot.getItem());
				yield "took " + stack;
			}
			case "place" -> (!held.isEmpty() && held.getItem().place(new BlockPlaceContext(level, pos(a), held)) ? "placed " : "cannot place ") + held;
			case "break" -> {
				BlockState state = level.getBlockState(pos(a));
				level.setBlock(pos(a), BlockState.AIR);
				PlayerBlockBreakEvents.AFTER.listeners().forEach(l -> l.afterBlockBreak(level, player, pos(a), state, null));
				yield "broke " + state;
			}
			case "set" -> {
				level.setBlock(pos(a), new BlockState(a[4]));
				yield "set " + a[4];
			}
			case "drop" -> {
				if (held.isEmpty()) yield "nothing to drop";
				ItemEntity item = new ItemEntity(level, held);
				item.setPos(player.position());
				level.entities.add(item);
				show(item);
				player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
				MC.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
				yield "dropped " + held;
			}
			case "tick" -> {
				for (int i = 0; i < Integer.parseInt(a[1]); i++) {
					server.tickServer();
					MC.tick();
				}
				yield "ran " + a[1] + " ticks";
			}
			case "press" -> {
				KeyMappingHelper.MAPPINGS.stream().filter(key -> key.getName().endsWith("." + a[1])).findFirst().orElseThrow().click();
				yield "pressed " + a[1];
			}
			case "tp" -> {
				player.setPos(new Vec3(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
				MC.player.setPos(player.position());
				yield "moved to " + player.position();
			}
			case "travel" -> {
				level.entities.remove(player);
				enter(server.getAllLevels().get(level == server.getAllLevels().get(0) ? 1 : 0));
				yield "travelled to " + player.level();
			}
			case "rejoin" -> {
				System.out.println(leave());
				yield join(level);
			}
			case "entities" -> MC.level.entities.stream()
					.map(e -> e + (e.isCurrentlyGlowing() ? String.format(" glowing %06X", e.getTeamColor()) : "")).collect(Collectors.joining("\n"));
			case "tooltip" -> "tooltip: " + MC.player.getItemBySlot(EquipmentSlot.MAINHAND).getTooltipLines();
			case "slots" -> Arrays.stream(EquipmentSlot.values()).filter(slot -> !MC.player.getItemBySlot(slot).isEmpty()).map(slot -> {
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				graphics.item(MC.player, MC.level, MC.player.getItemBySlot(slot), 8 + 18 * slot.ordinal(), 8, slot.ordinal());
				return slot + ": " + String.join(", ", graphics.drawn);
			}).collect(Collectors.joining("\n"));
			case "screen" -> MC.screen.children().stream().map(Main::describe).collect(Collectors.joining("\n"));
			case "click", "type", "slide" -> {
				String label = String.join(" ", Arrays.copyOfRange(a, 1, a.length - (a[0].equals("click") ? 0 : 1)));
				AbstractWidget widget = MC.screen.children().stream()
						.filter(w -> !(w instanceof StringWidget) && w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
				if (a[0].equals("type")) ((EditBox) widget).setValue(a[a.length - 1]);
				else if (a[0].equals("slide")) ((AbstractSliderButton) widget).setValue(Double.parseDouble(a[a.length - 1]));
				else widget.onClick();
				yield describe(widget);
			}
			default -> "unknown command: " + a[0];
		};
	}

	private static BlockPos pos(String[] a) {
		return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
	}

	private static String describe(AbstractWidget widget) {
		return widget.getClass().getSimpleName() + " " + widget.getMessage().getString() + (widget instanceof EditBox box ? " = " + box.getValue() : "");
	}
}
