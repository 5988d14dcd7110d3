// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	/**
	 * Only the selected slot.
	 */
	private volatile ItemStack selected = ItemStack.EMPTY;

	/** The stack in the selected hotbar slot. */
	public ItemStack getSelectedItem() {
		return selected;
	}

	public void setSelectedItem(ItemStack stack) {
		selected = stack;
	}
}
