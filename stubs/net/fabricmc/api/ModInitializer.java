// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.fabricmc.api;

/** A mod's main entrypoint, named in its fabric.mod.json. */
public interface ModInitializer {
	void onInitialize();
}
