package de.renvator.all_items;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;

// A server of the stand-in host on a fresh world folder, stopped after each test
abstract class ServerTest {
	@TempDir
	Path world;
	MinecraftServer server;

	MinecraftServer start(long seed) {
		server = new MinecraftServer(world, seed);
		server.start();
		return server;
	}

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
		return Files.readString(world.resolve("all_items_data.txt")).split(";", -1);
	}

	static List<String> ids(List<Item> items) {
		return items.stream().map(Item::toString).toList();
	}
}
