// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.server.level;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A bossbar and the players who see it; they are shown each new name. */
public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> players = ConcurrentHashMap.newKeySet();

	public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
		// Ignores id, color and overlay, which the game keeps.
		super(name);
	}

	@Override
	public void setName(Component name) {
		super.setName(name);
		players.forEach(player -> player.show(this, "bossbar", name));
	}

	public void addPlayer(ServerPlayer player) {
		if (players.add(player)) {
			player.show(this, "bossbar", getName());
		}
	}

	public void removeAllPlayers() {
		players.clear();
	}

	public Set<ServerPlayer> getPlayers() {
		return Collections.unmodifiableSet(players);
	}
}
