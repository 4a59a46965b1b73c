package com.example.creativeglow;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each job of jobs.txt through the stand-in game as the README starts it. A job: "config" writes
 * config/creativeglow.json, "> " types commands (";"-separated; "places N" places N blocks in rows of 4) into a new start in the
 * job's folder, "saved" checks the saved config, any other line is a regular expression the last output must contain.
 */
class SessionTest {
	@TempDir
	Path games;

	@TestFactory
	Stream<DynamicTest> jobs() throws Exception {
		return Arrays.stream(Files.readString(Path.of("src/test/resources/jobs.txt")).split("\n(?=# )")).map(job ->
				DynamicTest.dynamicTest(job.substring(2, job.indexOf('\n')), () -> run(job.substring(job.indexOf('\n') + 1).split("\n"))));
	}

	void run(String[] lines) throws Exception {
		Path game = Files.createTempDirectory(games, "game"), config = game.resolve("config/creativeglow.json");
		String out = "";
		for (String line : lines) {
			if (line.startsWith("config ")) {
				Files.createDirectories(config.getParent());
				Files.writeString(config, line.substring(7));
			} else if (line.startsWith("saved ")) {
				assertTrue(Files.readString(config).replaceAll("\\s", "").contains(line.substring(6)), line);
			} else if (line.startsWith("> ")) {
				StringBuilder commands = new StringBuilder();
				for (String command : line.substring(2).split("; ")) {
					if (!command.startsWith("places ")) commands.append(command).append('\n');
					else for (int i = 0; i < Integer.parseInt(command.substring(7)); i++) commands.append("place " + i % 4 + " 64 " + i / 4 + "\n");
				}
				Files.writeString(game.resolve("in"), commands);
				new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
						"net.fabricmc.loader.impl.Launcher").directory(game.toFile()).redirectInput(game.resolve("in").toFile())
						.redirectOutput(game.resolve("out").toFile()).start().waitFor();
				out = Files.readString(game.resolve("out"));
			} else {
				assertTrue(Pattern.compile(line).matcher(out).find(), line + "\n" + out);
			}
		}
	}
}
