// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * The host's part as a program: arguments [world folder] [seed]. One player, "Player", joins; each line of
 * standard input is "/command" for the console or "hold <item id>" for the player's selected slot, and
 * every level ticks once after it. The server stops at the end of the input.
 */
public class Main {
	public static void main(String[] args) throws IOException {
		MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"),
				args.length > 1 ? Long.parseLong(args[1]) : 0);
		server.start();
		ServerPlayer player = server.join("Player");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			try {
				if (line.startsWith("/")) {
					server.runCommand(line);
				} else if (line.startsWith("hold ")) {
					Identifier id = Identifier.parse(line.substring(5).trim());
					player.getInventory().setSelectedItem(new ItemStack(BuiltInRegistries.ITEM.getValue(id)));
				} else if (!line.isBlank()) {
					System.out.println("Unknown line: " + line);
				}
			} catch (CommandSyntaxException e) {
				// As a server console does, a refused or failed command is reported and the next line read
				System.out.println(e.getMessage());
			} catch (RuntimeException e) {
				System.out.println("An unexpected error occurred trying to run that line: " + e);
			}
			// Ticks once per line, not twenty times a second as the game does.
			server.tick();
		}
		server.stop();
	}
}
