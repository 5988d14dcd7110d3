// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.world.level;

public enum GameType {
	/**
	 * Lacks creative, adventure.
	 */
	SURVIVAL, SPECTATOR
}
