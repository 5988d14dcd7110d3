// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.server.level;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.GameType;

/** A player; what they are shown prints on standard output, a line each, marked by where it shows. */
public class ServerPlayer {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory();
	private final Map<Object, String> shown = new ConcurrentHashMap<>();
	private volatile GameType gameMode = GameType.SURVIVAL;
	public final List<Component> chat = new CopyOnWriteArrayList<>();

	public ServerPlayer(GameProfile gameProfile) {
		this.gameProfile = gameProfile;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Component getDisplayName() {
		return Component.literal(gameProfile.name());
	}

	/** A chat message, or with overlay the action bar's text. */
	public void sendSystemMessage(Component message, boolean overlay) {
		if (overlay) {
			show("actionbar", "actionbar", message);
		} else {
			// Kept and printed; the game sends it to the client.
			chat.add(message);
			// A link shows its address, as a player would see on hovering it
			String link = message.getStyle().clickEvent() instanceof ClickEvent.OpenUrl(URI uri) ? " <" + uri + ">" : "";
			System.out.println("[chat] " + message.getString() + link);
		}
	}

	public GameType gameMode() {
		return gameMode;
	}

	/**
	 * Unlike the game's, returns nothing rather than whether the mode changed.
	 */
	public void setGameMode(GameType gameMode) {
		if (this.gameMode != gameMode) {
			System.out.println("[game mode] " + gameMode.name().toLowerCase());
		}
		this.gameMode = gameMode;
	}

	/** Prints the text that a place of the screen shows, when it differs from what that place showed. */
	void show(Object place, String label, Component text) {
		String string = text.getString();
		if (!string.equals(shown.put(place, string))) {
			System.out.println("[" + label + "] " + string);
		}
	}
}
