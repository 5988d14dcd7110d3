// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

/** A joined player's connection. */
public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayer() {
		return player;
	}
}
