// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package com.mojang.brigadier.exceptions;

/** Input that the command tree refuses; the message says why. */
public class CommandSyntaxException extends Exception {
	/**
	 * Brigadier's getMessage may append the position in the input; this one never does.
	 */
	public CommandSyntaxException(String message) {
		super(message);
	}
}
