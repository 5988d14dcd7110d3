/*
 * Types each /allitems subcommand as a console line on a started server, then checks the static
 * state in AllItems, the last console reply and the fields of the save file.
 */
package de.renvator.all_items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.world.item.Item;

// /allitems typed as a console command line
class ModCommandsTest extends ServerTest {
	@Test
	void startQueuesTheRegistryLessBlockedItemsAndSpawnEggsInTheSeedsOrder() throws Exception {
		start(42).runCommand("/allitems start");

		assertEquals(queue(42), AllItems.items);
		assertEquals(15, AllItems.maxItems);
	}

	@Test
	void skipMovesTheHeadItemToCollectedAndNamesIt() throws Exception {
		start(1).runCommand("/allitems start");
		Item head = AllItems.items.getFirst();

		server.runCommand("/allitems skip");

		assertEquals(1, AllItems.collected_items);
		assertEquals(List.of(head), AllItems.collectedItemsList);
		assertEquals(14, AllItems.items.size());
		// The last reply names the skipped head by its description id.
		assertEquals("Skipped " + head.getDescriptionId(), server.console.replies.getLast().getString());
	}

	@Test
	void timerSavesItsValuesAndRefusesAnOutOfRangeOne() throws Exception {
		start(0).runCommand("/allitems timer 1 23 59 59");
		assertEquals(List.of("1", "23", "59", "59"), List.of(saved()).subList(3, 7));

		CommandSyntaxException refused = assertThrows(CommandSyntaxException.class,
				() -> server.runCommand("/allitems timer 0 24 0 0"));
		// Brigadier's bound rejects 24 before setTimer runs, so the saved time stays at its
		// earlier values.
		assertEquals("Integer must not be more than 23, found 24", refused.getMessage());
		assertEquals(List.of("1", "23", "59", "59"), List.of(saved()).subList(3, 7));
	}

	@Test
	void updateAddsTheNewItemsAndCollectsTheFinishedOnesOfNeitherList() throws Exception {
		// One collected (cobblestone), stone and dirt queued, three in all.
		save("false;1;3;0;0;0;0;minecraft:stone,minecraft:dirt;26.1;minecraft:cobblestone");
		start(5).runCommand("/allitems update");

		assertEquals("Update done: 3 new items added", server.console.replies.getLast().getString());
		String[] saved = saved();
		// The total becomes 6: the 3 already listed plus the 3 new ones.
		assertEquals("6", saved[2]);
		assertEquals(Set.of("minecraft:stone", "minecraft:dirt", "minecraft:cinnabar", "minecraft:sulfur",
				"minecraft:potent_sulfur"), Set.of(saved[7].split(",")));
		// The new ids go behind the existing queue, and stone stays at the head.
		assertEquals("minecraft:stone", saved[7].split(",")[0]);
		// Every other registry id in neither list, including the blocked spawner, lands in the
		// collected field.
		assertEquals(Set.of("minecraft:cobblestone", "minecraft:spawner", "minecraft:oak_log", "minecraft:torch",
				"minecraft:stick", "minecraft:diamond", "minecraft:apple", "minecraft:bread", "minecraft:egg",
				"minecraft:sugar", "minecraft:music_disc_cat"), Set.of(saved[9].split(",")));
	}
}
