// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.network.chat;

/**
 * Only color, click and underline.
 */
public record Style(TextColor color, ClickEvent clickEvent, boolean underlined) {
	public static final Style EMPTY = new Style(null, null, false);

	public Style withColor(TextColor color) {
		return new Style(color, clickEvent, underlined);
	}

	public Style withClickEvent(ClickEvent clickEvent) {
		return new Style(color, clickEvent, underlined);
	}

	public Style withUnderlined(boolean underlined) {
		return new Style(color, clickEvent, underlined);
	}
}
