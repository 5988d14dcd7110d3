// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.locale;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The loaded mods' en_us translations. */
public class Language {
	private static final Language INSTANCE = new Language();

	private final Map<String, String> translations = new ConcurrentHashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	public void add(String key, String translation) {
		translations.put(key, translation);
	}

	/** The translation, or the key itself where no file has it. */
	public String getOrDefault(String key) {
		return translations.getOrDefault(key, key);
	}
}
