// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.world.level.storage;

/** A place inside the world folder, relative to it. */
public record LevelResource(String id) {
	/**
	 * Only ROOT here.
	 */
	public static final LevelResource ROOT = new LevelResource(".");
}
