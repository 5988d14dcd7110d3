// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.locale.Language;

public final class FabricLoader {
	private static boolean loaded;

	/**
	 * Once per JVM: for each fabric.mod.json on the class path, its assets/<id>/lang/en_us.json goes into
	 * the language, then each class of its "main" entrypoints is created and initialized.
	 */
	public static synchronized void loadMods() {
		if (loaded) {
			return;
		}
		loaded = true;
		ClassLoader loader = FabricLoader.class.getClassLoader();
		try {
			// Fabric Loader loads no lang files; Minecraft's resource manager does. Here only
			// en_us is loaded, once.
			for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
				JsonObject mod = read(modJson);
				URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
				if (lang != null) {
					for (Map.Entry<String, JsonElement> entry : read(lang).entrySet()) {
						Language.getInstance().add(entry.getKey(), entry.getValue().getAsString());
					}
				}
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints != null && entrypoints.has("main")) {
					for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
						Class<?> type = Class.forName(entrypoint.getAsString(), true, loader);
						((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
					}
				}
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load the mods", e);
		}
	}

	private static JsonObject read(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
