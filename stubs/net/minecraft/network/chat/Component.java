// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.network.chat;

public interface Component {
	/** The text a player reads. */
	String getString();

	Style getStyle();

	MutableComponent copy();

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key, args);
	}
}
