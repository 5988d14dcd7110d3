// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
	/**
	 * Two of seven colors.
	 */
	public enum BossBarColor {
		BLUE, GREEN
	}

	public enum BossBarOverlay {
		PROGRESS
	}

	private volatile Component name;
	private volatile float progress = 1.0F;

	protected BossEvent(Component name) {
		this.name = name;
	}

	public Component getName() {
		return name;
	}

	public void setName(Component name) {
		this.name = name;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}
}
