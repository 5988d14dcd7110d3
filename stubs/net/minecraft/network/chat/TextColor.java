// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.network.chat;

public record TextColor(int value) {
	public static final TextColor GOLD = new TextColor(0xFFAA00);
}
