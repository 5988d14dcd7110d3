// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.network.chat;

import java.net.URI;

public interface ClickEvent {
	/**
	 * Only OpenUrl here.
	 */
	record OpenUrl(URI uri) implements ClickEvent {
	}
}
