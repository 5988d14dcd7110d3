// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Values in registration order; a missing key gives the default value. */
public class DefaultedRegistry<T> implements Iterable<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new HashMap<>();
	private final Identifier defaultId;

	public DefaultedRegistry(Identifier defaultId) {
		this.defaultId = defaultId;
	}

	public T register(Identifier id, T value) {
		// A repeated id overwrites here; the game's registry refuses duplicates.
		byId.put(id, value);
		ids.put(value, id);
		return value;
	}

	public boolean containsKey(Identifier id) {
		return byId.containsKey(id);
	}

	public T getValue(Identifier id) {
		return byId.containsKey(id) ? byId.get(id) : byId.get(defaultId);
	}

	public Identifier getKey(T value) {
		return ids.getOrDefault(value, defaultId);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
