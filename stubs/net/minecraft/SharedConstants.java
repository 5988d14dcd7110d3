// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft;

public class SharedConstants {
	public record Version(String name) {
	}

	/**
	 * Fixed here; the game reports its running version.
	 */
	private static final Version CURRENT = new Version("26.1");

	public static Version getCurrentVersion() {
		return CURRENT;
	}
}
