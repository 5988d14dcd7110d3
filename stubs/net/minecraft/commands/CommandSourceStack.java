// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.commands;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/** The server console as a command source: each reply is kept and printed. */
public class CommandSourceStack {
	private final MinecraftServer server;
	public final List<Component> replies = new CopyOnWriteArrayList<>();

	public CommandSourceStack(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * Ignores broadcastToAdmins, which in the game informs other operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		Component reply = message.get();
		replies.add(reply);
		System.out.println("[console] " + reply.getString());
	}
}
