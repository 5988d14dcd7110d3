package de.renvator.all_items;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;

// A server of the stand-in host on a fresh world folder, stopped after each test
abstract class ServerTest {
	/**
	 * A fresh folder per test, so no save leaks into the next one.
	 */
	@TempDir
	Path world;
	MinecraftServer server;

	MinecraftServer start(long seed) {
		server = new MinecraftServer(world, seed);
		server.start();
		return server;
	}

	/**
	 * Stopping after each test also clears the mod's static state before the next start.
	 */
	@AfterEach
	void stop() {
		if (server != null) {
			server.stop();
		}
	}

	void save(String data) throws IOException {
		Files.writeString(world.resolve("all_items_data.txt"), data);
	}

	String[] saved() throws IOException {
		// The -1 limit keeps trailing empty fields: "a;b;" gives three fields, the last one empty.
		return Files.readString(world.resolve("all_items_data.txt")).split(";", -1);
	}

	// The stand-in registry less the blocked ids and spawn eggs, shuffled as new Random(seed) does
	static List<Item> queue(long seed) {
		// Ids the mod leaves out of a new queue.
		Set<String> left = Set.of("minecraft:air", "minecraft:bedrock", "minecraft:barrier", "minecraft:spawner",
				"minecraft:pig_spawn_egg");
		List<Item> queue = new ArrayList<>();
		BuiltInRegistries.ITEM.forEach(item -> {
			if (!left.contains(item.toString())) {
				queue.add(item);
			}
		});
		Collections.shuffle(queue, new Random(seed));
		return queue;
	}

	// Polls until the condition holds, five seconds at most
	static void await(Callable<Boolean> condition) throws Exception {
		for (long end = System.nanoTime() + 5_000_000_000L; !condition.call(); Thread.sleep(20)) {
			assertTrue(System.nanoTime() < end, "timed out");
		}
	}
}
