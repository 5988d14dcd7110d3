// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class Item {
	private final Identifier id;

	public Item(Identifier id) {
		this.id = id;
	}

	public String getDescriptionId() {
		// Blocks use "block." in-game.
		return "item." + id.namespace() + "." + id.path().replace('/', '.');
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
