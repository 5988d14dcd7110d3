/*
 * Drives AllItems through server start, player join, ticks and stop on a fresh world folder,
 * checking the static state it keeps and the all_items_data.txt it writes. The save is
 * semicolon-separated: started, collected count, item total, days, hours, minutes, seconds, queued
 * ids, version, collected ids. Seven-, eight- and ten-field saves load. Each test writes the save
 * before starting the server. The timer counts without ticks, so its effects are waited for with
 * await or sleep rather than by ticking.
 */
package de.renvator.all_items;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

// The challenge's jobs that no command starts: server start, join, tick and stop
class AllItemsTest extends ServerTest {
	/**
	 * An unknown id yields the registry's default value, not null.
	 */
	static Item item(String id) {
		return BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
	}

	static void hold(ServerPlayer player, String id) {
		player.getInventory().setSelectedItem(new ItemStack(item(id)));
	}

	/**
	 * The cast exposes getKey and getArgs, so a translatable message is checked by key and
	 * arguments rather than by rendered text.
	 */
	static MutableComponent message(ServerPlayer player, int index) {
		return (MutableComponent) player.chat.get(index);
	}

	@Test
	void holdingTheHeadItemCollectsItAndLinksTheNextOnesWikiPage() throws Exception {
		// Not started, none collected, two in all, timer at zero, queue apple then potent_sulfur,
		// and no collected ids.
		save("false;0;2;0;0;0;0;minecraft:apple,minecraft:potent_sulfur;26.1;");
		start(0).runCommand("/allitems start");
		ServerPlayer player = server.join("Alex");

		// Only the head of the queue counts: holding the second item does nothing and sends no
		// chat.
		hold(player, "minecraft:potent_sulfur");
		server.tick();
		assertEquals(0, AllItems.collected_items);
		assertTrue(player.chat.isEmpty());

		hold(player, "minecraft:apple");
		server.tick();
		assertEquals(1, AllItems.collected_items);
		assertEquals(List.of(item("minecraft:apple")), AllItems.collectedItemsList);
		assertEquals(List.of(item("minecraft:potent_sulfur")), AllItems.items);
		assertEquals("Alex collected item.minecraft.apple", player.chat.get(0).getString());
		// The link names the new head's id path with each word capitalized, so potent_sulfur
		// becomes Potent_Sulfur.
		assertEquals(new ClickEvent.OpenUrl(URI.create("https://minecraft.wiki/w/Potent_Sulfur#Obtaining")),
				player.chat.get(1).getStyle().clickEvent());

		hold(player, "minecraft:potent_sulfur");
		server.tick();
		assertEquals(2, AllItems.collected_items);
		assertEquals(3, player.chat.size());
		// Collecting the last item adds one message, and it carries no link.
		assertNull(player.chat.get(2).getStyle().clickEvent());
	}

	@Test
	void timerCountsASecondCarryingToTheNextDayAndSavesAllTenFields() throws Exception {
		// One second after 0 23 59 59 every unit carries, giving 1 0 0 0.
		start(0).runCommand("/allitems timer 0 23 59 59");
		server.runCommand("/allitems start");

		await(() -> saved().length == 10 && saved()[3].equals("1"));
		String[] saved = saved();
		assertEquals(List.of("true", "0", "15", "1", "0", "0", "0"), List.of(saved).subList(0, 7));
		assertEquals(AllItems.items.size(), saved[7].split(",").length);
		assertEquals("26.1", saved[8]);
	}

	@Test
	void collectingWhileTheTimerSavesKeepsTheTimerRunning() throws Exception {
		// A long queue makes each save take a while, so collections fall into the saves
		save("false;0;20001;0;0;0;0;" + "minecraft:apple,".repeat(20_000) + "minecraft:egg;26.1;");
		start(0).runCommand("/allitems start");
		ServerPlayer player = server.join("Alex");
		hold(player, "minecraft:apple");

		// Holding an apple collects one on each tick, so ticking for 1.5 seconds puts collections
		// inside the saves.
		for (long end = System.nanoTime() + 1_500_000_000L; System.nanoTime() < end; ) {
			server.tick();
		}
		int sec = AllItems.sec;
		// The timer must still advance after the collections, so its second count has to pass the
		// value last read.
		await(() -> AllItems.sec > sec);
	}

	@Test
	void timerStandsStillWhileTheServerIsPaused() throws Exception {
		// Paused before the timer is set and started, so after 1.5 seconds the saved time must
		// still be zero.
		start(0).setPaused(true);
		server.runCommand("/allitems timer 0 0 0 0");
		server.runCommand("/allitems start");

		Thread.sleep(1500);
		assertEquals(List.of("0", "0", "0", "0"), List.of(saved()).subList(3, 7));
	}

	@Test
	void skippingTheLastItemFinishesOnTheNextSecond() throws Exception {
		// Two of three collected with only the apple left; skipping it ends the game on the
		// timer's next second.
		save("false;2;3;0;0;0;0;minecraft:apple;26.1;minecraft:egg,minecraft:sugar");
		start(0).runCommand("/allitems start");
		ServerPlayer player = server.join("Alex");

		server.runCommand("/allitems skip");

		// Finishing turns the players into spectators, and the bossbars then show 3/3 and the
		// final text.
		await(() -> player.gameMode() == GameType.SPECTATOR);
		assertEquals("3/3", AllItems.collectedItemsBossbar.getName().getString());
		assertEquals("All items collected!", AllItems.nextItemBossbar.getName().getString());
	}

	@Test
	void tenFieldSaveResumesTheGameAndItsTimerDroppingUnknownAndBlockedIds() throws Exception {
		// The queue mixes an unknown id, a malformed id and the blocked bedrock with two valid
		// ids, and the collected list holds an unknown id.
		save("true;1;3;0;0;0;5;minecraft:apple,minecraft:no_such_item,Not An Id,minecraft:bedrock,minecraft:egg;26.1;"
				+ "minecraft:stone,minecraft:gone");
		start(0);

		assertTrue(AllItems.started);
		assertEquals(List.of(item("minecraft:apple"), item("minecraft:egg")), AllItems.items);
		assertEquals(List.of(item("minecraft:stone")), AllItems.collectedItemsList);
		// The resumed timer keeps counting from 5 seconds.
		await(() -> saved().length == 10 && saved()[6].equals("6"));
	}

	@Test
	void eightFieldSaveLoadsItsQueue() throws Exception {
		// Eight fields: no version and no collected list, so the queue loads as written and the
		// total comes from the third field.
		save("false;0;2;0;0;0;0;minecraft:egg,minecraft:apple");
		start(0);

		assertEquals(List.of(item("minecraft:egg"), item("minecraft:apple")), AllItems.items);
		assertEquals(2, AllItems.maxItems);
	}

	@Test
	void sevenFieldSaveRebuildsTheQueueFromTheSeedLessTheCollected() throws Exception {
		save("true;2;15;0;0;0;0");
		start(3);

		// With no queue saved, it is rebuilt from seed 3 and its first two entries count as
		// collected: 15 less 2 leaves 13 queued.
		assertEquals(queue(3).subList(2, 15), AllItems.items);
	}

	@Test
	void saveFromANewerVersionOnlyWarnsTheNextPlayerWhoJoins() throws Exception {
		save("false;0;1;0;0;0;0;minecraft:apple;99.0;");
		start(0);

		assertEquals(List.of(item("minecraft:apple")), AllItems.items);
		// A newer save keeps its version field, which is not overwritten with 26.1.
		assertEquals("99.0", saved()[8]);
		ServerPlayer player = server.join("Alex");
		assertEquals("warning.all_items.version_older", message(player, 0).getKey());
		assertArrayEquals(new Object[] {"99.0", "26.1"}, message(player, 0).getArgs());
	}

	@Test
	void saveFromAnOlderVersionGetsTheMissingItemsAndIsRewritten() throws Exception {
		save("false;1;2;0;0;0;0;minecraft:apple;1.21.4;minecraft:egg");
		start(0);

		// Items in neither list are added: 15 in all, less the collected egg, leaves 14 queued,
		// and 13 of them are new (15 less apple and egg).
		assertEquals(15, AllItems.maxItems);
		assertEquals(14, AllItems.items.size());
		String[] saved = saved();
		assertEquals("15", saved[2]);
		assertEquals("26.1", saved[8]);
		ServerPlayer player = server.join("Alex");
		assertEquals("info.all_items.version_newer_items_added", message(player, 0).getKey());
		assertArrayEquals(new Object[] {"1.21.4", "26.1", 13}, message(player, 0).getArgs());
	}

	@Test
	void saveFromAnUncomparableVersionWarnsAndStillAdds() throws Exception {
		save("false;0;1;0;0;0;0;minecraft:apple;snapshot-7;");
		start(0);

		assertEquals(15, AllItems.maxItems);
		ServerPlayer player = server.join("Alex");
		// An unparseable version still gets the missing items, and the warning is the only
		// message.
		assertEquals(1, player.chat.size());
		assertEquals("warning.all_items.version_uncomparable", message(player, 0).getKey());
	}

	@Test
	void compareVersionsRules() {
		// Versions compare part by part as numbers, so 10 beats 9, and a missing third part counts
		// as 0; anything other than two or three numeric parts throws.
		assertTrue(AllItems.compareVersions("1.21.4", "26.1") < 0);
		assertTrue(AllItems.compareVersions("26.1", "1.99") > 0);
		assertTrue(AllItems.compareVersions("1.21.10", "1.21.9") > 0);
		assertTrue(AllItems.compareVersions("1.21", "1.21.1") < 0);
		assertEquals(0, AllItems.compareVersions("26.1", "26.1.0"));
		for (String unparseable : List.of("26", "26.1.0.1", "26.x", "")) {
			assertThrows(IllegalArgumentException.class, () -> AllItems.compareVersions(unparseable, "26.1"));
		}
	}

	@Test
	void aPlayerWhoJoinsAStartedGameGetsTheCollectedItemsBossbar() throws Exception {
		// Joining before start adds no bossbar; only a player who joins a started game gets it.
		ServerPlayer early = start(0).join("Early");
		assertFalse(AllItems.collectedItemsBossbar.getPlayers().contains(early));

		server.runCommand("/allitems start");
		ServerPlayer late = server.join("Late");
		assertTrue(AllItems.collectedItemsBossbar.getPlayers().contains(late));
	}

	@Test
	void stoppingWhileASecondIsCountedKeepsItsSave() throws Exception {
		save("true;1;3;0;0;0;0;minecraft:apple,minecraft:egg;26.1;minecraft:stone");
		CountDownLatch counting = new CountDownLatch(1);
		// isPaused spins for 0.3 seconds once the timer begins a second, and the latch lets the
		// test stop the server inside that window.
		server = new MinecraftServer(world, 0) {
			@Override
			public boolean isPaused() {
				// The timer asks this as a second begins; the second then takes a while, and the stop comes in it
				counting.countDown();
				for (long end = System.nanoTime() + 300_000_000L; System.nanoTime() < end; ) {
					Thread.onSpinWait();
				}
				return false;
			}
		};
		server.start();
		counting.await();
		server.stop();

		// After the second completes, the file must hold it (seconds field 1) in full ten-field
		// form with the rest unchanged.
		Thread.sleep(600);
		assertEquals(List.of("true", "1", "3", "0", "0", "0", "1", "minecraft:apple,minecraft:egg", "26.1", "minecraft:stone"),
				List.of(saved()));
	}

	@Test
	void stoppingEndsTheTimerAndClearsTheStateForTheNextWorld() throws Exception {
		save("true;1;3;0;0;0;0;minecraft:apple,minecraft:egg;26.1;minecraft:stone");
		start(0);
		server.stop();
		String stopped = Files.readString(world.resolve("all_items_data.txt"));

		Path second = Files.createDirectories(world.resolve("second"));
		Files.writeString(second.resolve("all_items_data.txt"), "true;1;15;0;0;0;0");
		server = new MinecraftServer(second, 3);
		server.start();

		// The second world's seven-field save rebuilds from seed 3, so neither the old queue nor
		// the old collected list may carry over.
		assertEquals(queue(3).subList(1, 15), AllItems.items);
		assertTrue(AllItems.collectedItemsList.isEmpty());
		Thread.sleep(1200);
		// The first world's file stays exactly as the stop left it, so the old timer no longer
		// writes to it.
		assertEquals(stopped, Files.readString(world.resolve("all_items_data.txt")));
	}
}
