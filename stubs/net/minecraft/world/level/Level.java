// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.world.level;

import net.minecraft.resources.Identifier;

public abstract class Level {
	/**
	 * Not a ResourceKey.
	 */
	public static final Identifier OVERWORLD = Identifier.parse("overworld");
}
