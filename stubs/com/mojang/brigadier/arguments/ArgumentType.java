// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Brigadier parses from a StringReader; here each call gets one whole word.
 */
public interface ArgumentType<T> {
	/** The value of one word of the input. */
	T parse(String word) throws CommandSyntaxException;
}
