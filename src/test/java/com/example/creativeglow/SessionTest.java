package com.example.creativeglow;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job, run through the stand-in game as the README starts it: commands in, the output matched. */
class SessionTest {
	@TempDir
	Path game;

	void expect(String regex, String commands) throws Exception {
		Files.writeString(game.resolve("in"), commands.replace("; ", "\n"));
		new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
				"net.fabricmc.loader.impl.Launcher").directory(game.toFile()).redirectInput(game.resolve("in").toFile())
				.redirectOutput(game.resolve("out").toFile()).redirectErrorStream(true).start().waitFor();
		String out = Files.readString(game.resolve("out"));
		assertTrue(Pattern.compile(regex, Pattern.DOTALL).matcher(out).find(), out);
	}

	void config(String json) throws Exception {
		Files.createDirectories(game.resolve("config"));
		Files.writeString(game.resolve("config/creativeglow.json"), json);
	}

	void saved(String part) throws Exception {
		assertTrue(Files.readString(game.resolve("config/creativeglow.json")).replaceAll("\\s", "").contains(part));
	}

	static String places(int count, int width, int x) {
		StringBuilder commands = new StringBuilder();
		for (int i = 0; i < count; i++) commands.append("; place ").append(x + i % width).append(" 64 ").append(i / width);
		return commands.toString();
	}

	@Test
	void startRunsEntrypointsAndTagsOnlyCreativeMenuStacks() throws Exception {
		expect("main entrypoint ran: com.example.creativeglow.CreativeGlow\nclient entrypoint ran: com.example.creativeglow.client.CreativeGlowClient\n"
				+ ".*tooltip: \\[stone, Creative \\[RED]]\ntook dirt\ntooltip: \\[dirt]\n", "creative mainhand stone; tooltip; plain mainhand dirt; tooltip");
	}

	@Test
	void onlyBlocksPlacedFromCreativeStacksAreTracked() throws Exception {
		expect("op=1 positions=1\nplaced stone\n[^\n]*op=1 positions=1\nplaced stone\ntook dirt\nplaced dirt\n",
				"creative mainhand stone; place 1 64 1; place 2 64 1; plain mainhand dirt; place 3 64 1");
	}

	@Test
	void breakingATrackedBlockForgetsItAndItsMarker() throws Exception {
		expect("BlockDisplay[^\n]*\n[^\n]*op=2 positions=1\nbroke stone\nran 10 ticks\nLocalPlayer[^\n]*\nleft",
				"creative mainhand stone; place 1 64 1; tick 10; entities; break 1 64 1; tick 10; entities");
	}

	@Test
	void pruneDropsAirInLoadedChunksEvery200Ticks() throws Exception {
		expect("set air\nmoved to[^\n]*\nran 200 ticks\nmoved to[^\n]*\nran 199 ticks\n[^\n]*op=2 positions=1\nran 1 ticks",
				"creative mainhand stone; place 1 64 1; set 1 64 1 air; tp 1000 64 1000; tick 200; tp 0 64 0; tick 199; tick 1");
	}

	@Test
	void joinSendsTheFullSetInBatchesAndEachLevelItsOwn() throws Exception {
		expect("left the game\n([^\n]*op=0 positions=20000\n[^\n]*op=1 positions=1\n)joined[^\n]*\ntravelled to minecraft:the_nether\n"
				+ "[^\n]*op=0 positions=0\nran 10 ticks\ntravelled to minecraft:overworld\n\\1ran",
				"creative mainhand stone" + places(20001, 150, 0) + "; rejoin; travel; tick 10; travel; tick 10");
	}

	@Test
	void trackedBlocksComeBackWithTheWorld() throws Exception {
		expect("saved", "creative mainhand stone; place -5 64 -7; place 3 -60 2");
		expect("op=0 positions=2\n.*BlockDisplay #\\d+ at -5.0 64.0 -7.0 showing stone", "tick 10; entities");
	}

	@Test
	void markersStandOverTrackedBlocksInRangeUpToTheCap() throws Exception {
		config("{\"blockRange\": 8, \"maxMarkers\": 16}");
		String none = "ran 10 ticks\nLocalPlayer[^\n]*\n[^B]", sixteen = "ticks\nLocalPlayer[^\n]*\n(BlockDisplay[^\n]* showing stone[^\n]*\n){16}[^B]";
		expect(sixteen + ".*ticks\nLocalPlayer[^\n]*\nBlockDisplay #\\d+ at 20.0 64.0 0.0[^\n]*\n[^B].*broke stone\n" + none
				+ ".*OFF\n" + none + ".*" + sixteen + ".*OFF\n" + none, "creative mainhand stone" + places(20, 5, -2)
				+ "; place 20 64 0; tick 10; entities; tp 25 64 0; tick 10; entities; break 20 64 0; tick 10; entities; tp 0 64 0;"
				+ " press toggle; tick 10; entities; press toggle; tick 10; entities; press config_minus; tick 1; click Placed blocks; tick 10; entities");
	}

	@Test
	void creativeThingsGlowInTheirColours() throws Exception {
		config("{\"colorItems\": \"00FF00\", \"colorBlocks\": \"FFFF00\", \"colorWorn\": \"0000FF\"}");
		expect("joined[^\n]*\nLocalPlayer[^\n]*5\n.*ticks\nLocalPlayer[^\n]* glowing 0000FF\nItemEntity[^\n]* of stone glowing 00FF00\n"
				+ "ItemEntity[^\n]* of dirt\nBlockDisplay[^\n]* glowing FFFF00\n.*took glass\nLocalPlayer[^\n]* glowing 0000FF",
				"entities; creative mainhand stone; place 1 64 1; drop; plain mainhand dirt; drop; creative offhand stone; tick 10; entities;"
				+ " plain offhand dirt; creative feet glass; entities");
	}

	@Test
	void eachSwitchStopsItsOwnGlowAndColoursFollowTheRules() throws Exception {
		config("{\"colorItems\": \"nothex\"}");
		expect("stone glowing FF0000\n.*Dropped items: OFF\nLocalPlayer[^\n]* glowing FF0000\nItemEntity[^\n]* stone\n[^\n]*hands\\): OFF\nLocalPlayer[^\n]*5\n"
				+ "[^\n]*stone\ntook glass\nLocalPlayer[^\n]* glowing.*Armor: OFF\nLocalPlayer[^\n]*5\n.*Items = 123456\n"
				+ "[^\n]*\n[^\n]*stone glowing 123456\n[^\n]*Rainbow colours: ON\n[^\n]*\n[^\n]*stone glowing (?!123456).*key\\): OFF\nLocalPlayer[^\n]*5\n[^\n]*stone\nleft",
				"creative mainhand stone; drop; creative offhand stone; entities; press config_minus; tick 1; click Dropped items; entities;"
				+ " click Held items; entities; creative head glass; entities; click Armor; entities; click Dropped items; type Items 123456;"
				+ " entities; click Rainbow; entities; click Enabled; entities");
	}

	@Test
	void toggleKeyFlipsEnabledAndSavesIt() throws Exception {
		expect("chat: Creative Glow: OFF", "press toggle; tick 1");
		saved("\"enabled\":false");
		expect("chat: Creative Glow: ON", "press toggle; tick 1");
		saved("\"enabled\":true");
	}

	@Test
	void configScreenEditsResetsAndSaves() throws Exception {
		expect("Armor: OFF\n.*Slots = 00ff00\n[^\n]*range: 8\n[^\n]*outlines: 1024\n.*Armor: ON\n.*Slots = FF0000\n[^\n]*range: 48\n[^\n]*outlines: 256\n"
				+ ".*held = abcdef\n[^\n]*range: 96\n[^\n]*outlines: 16\nButton Done\ncannot do 'screen'",
				"press config_equals; tick 1; click Armor; type Slots 00ff00; slide Block range 0; slide Max block outlines 1; click Reset; screen;"
				+ " type Items 12345; type Items GGGGGG; type Worn / held abcdef; slide Block range 1; slide Max block outlines 0; click Done; screen");
		saved("\"armor\":true,\"guiSlots\":true");
		saved("\"colorItems\":\"FF0000\",\"colorBlocks\":\"FF0000\",\"colorWorn\":\"ABCDEF\",\"colorGui\":\"FF0000\",\"blockRange\":96,\"maxMarkers\":16");
	}

	@Test
	void configFileIsLoadedClampedOrDefaulted() throws Exception {
		config("{\"armor\": false, \"blockRange\": 500, \"maxMarkers\": 1}");
		expect("saved", "");
		saved("\"armor\":false,\"guiSlots\":true");
		saved("\"blockRange\":96,\"maxMarkers\":16");
		config("{not json");
		expect("saved", "");
		saved("\"armor\":true,\"guiSlots\":true");
		saved("\"blockRange\":48,\"maxMarkers\":256");
	}

	@Test
	void tooltipLineFollowsItsSetting() throws Exception {
		expect("tooltip: \\[stone, Creative \\[RED]]\n.*OFF\ntooltip: \\[stone]\n",
				"creative mainhand stone; tooltip; press config_minus; tick 1; click \"Creative\" tooltip line; tooltip");
	}

	@Test
	void slotsHoldingCreativeStacksAreHighlighted() throws Exception {
		String plain = "MAINHAND: item stone\nOFFHAND: item dirt\n";
		expect("MAINHAND: fill 7,7 to 25,25 ..00FF00, outline 7,7 18x18 FF00FF00, item stone\nOFFHAND: item dirt\n[^\n]*OFF\n" + plain
				+ ".*key\\): OFF\n" + plain, "creative mainhand stone; plain offhand dirt; press config_minus; tick 1; type Slots 00FF00; slots;"
				+ " click Inventory / hotbar slots; slots; click Inventory / hotbar slots; click Enabled; slots");
	}
}
