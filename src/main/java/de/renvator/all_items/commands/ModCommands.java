/*
 * Registers the /allitems command tree with the host's command registration event and routes its
 * four subcommands (start, skip, timer, update) to the static game state in AllItems. Each branch
 * calls AllItems first, then answers the source with a translatable message built from the values
 * it passed in or got back. The timer branch only runs once all four numbers have parsed within
 * their bounds, and reply is the single exit that sends the answer and returns the success count.
 */
package de.renvator.all_items.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import de.renvator.all_items.AllItems;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ModCommands {
	// /allitems start | skip | timer <days> <hours> <minutes> <seconds> | update
	public static void registerModCommands() {
		// The listener runs each time the host hands out a dispatcher, so registerModCommands must
		// be called before that event fires or the tree is never added.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
				Commands.literal("allitems")
						.then(Commands.literal("start").executes(context -> {
							AllItems.startGame(context.getSource().getServer(), false);
							return reply(context, Component.translatable("command.all_items.start"));
						}))
						.then(Commands.literal("skip").executes(context ->
								reply(context, Component.translatable("command.all_items.skip", AllItems.skipItem()))))
						// The bounds are those at which the timer carries over to the next unit
						.then(Commands.literal("timer")
								.then(Commands.argument("days", IntegerArgumentType.integer(0))
										.then(Commands.argument("hours", IntegerArgumentType.integer(0, 23))
												.then(Commands.argument("minutes", IntegerArgumentType.integer(0, 59))
														.then(Commands.argument("seconds", IntegerArgumentType.integer(0, 59))
																.executes(ModCommands::setTimer))))))
						.then(Commands.literal("update").executes(context -> {
							// The count that the update returns goes into the reply; with the test
							// language file, 3 reads "Update done: 3 new items added".
							int added = AllItems.manuallyUpdate(context.getSource().getServer());
							return reply(context, Component.translatable("command.all_items.update", added));
						}))));
	}

	/**
	 * Brigadier checks the bounds before this runs, so hours arrive as 0 to 23 and minutes and
	 * seconds as 0 to 59; an out-of-range word never reaches AllItems.
	 */
	private static int setTimer(CommandContext<CommandSourceStack> context) {
		int days = IntegerArgumentType.getInteger(context, "days");
		int hours = IntegerArgumentType.getInteger(context, "hours");
		int minutes = IntegerArgumentType.getInteger(context, "minutes");
		int seconds = IntegerArgumentType.getInteger(context, "seconds");
		AllItems.setGameTimer(context.getSource().getServer(), days, hours, minutes, seconds);
		return reply(context, Component.translatable("command.all_items.timer", days, hours, minutes, seconds));
	}

	private static int reply(CommandContext<CommandSourceStack> context, Component message) {
		// The true flag also reports the message to other operators, and SINGLE_SUCCESS (1) tells
		// the dispatcher the command ran once.
		context.getSource().sendSuccess(() -> message, true);
		return Command.SINGLE_SUCCESS;
	}
}
