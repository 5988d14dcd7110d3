// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final long seed;

	public ServerLevel(MinecraftServer server, long seed) {
		this.server = server;
		this.seed = seed;
	}

	public long getSeed() {
		return seed;
	}

	public List<ServerPlayer> players() {
		// Every player, not this level's.
		return server.getPlayerList().getPlayers();
	}
}
