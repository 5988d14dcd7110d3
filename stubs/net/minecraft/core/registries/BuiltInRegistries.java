// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	/** A short part of the game's items: some blocked ones, a spawn egg, a music disc, a few new ones. */
	public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>(Identifier.parse("air"));

	static {
		// Twenty items only; the game registers every item.
		for (String id : List.of("air", "stone", "dirt", "cobblestone", "bedrock", "barrier", "spawner", "oak_log",
				"torch", "stick", "diamond", "apple", "bread", "egg", "sugar", "music_disc_cat", "pig_spawn_egg",
				"cinnabar", "sulfur", "potent_sulfur")) {
			Identifier key = Identifier.parse(id);
			ITEM.register(key, new Item(key));
		}
	}
}
