/*
 * Runs a server-wide challenge in which players collect every obtainable item in a seeded random
 * order, one target at a time, while a background thread keeps a running clock. onInitialize wires
 * the flow: server start calls loadData, which restores the static state from a
 * semicolon-separated file in the world folder, reconciles it with the running game version and
 * restarts the clock. Each level tick checks whether a player holds the head of the items list,
 * and server stop resets the state. All state lives in static fields shared by the server thread
 * and the timer thread; saves, the timer's per-second step, collections, skips and manual updates
 * take the class lock.
 */
package de.renvator.all_items;

import de.renvator.all_items.commands.ModCommands;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.SharedConstants;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Everything here is static, so the one instance the mod loader creates only serves to call
 * onInitialize. The class object itself is the lock that the synchronized methods, the collection
 * block in the tick handler and the timer thread all share.
 */
public class AllItems implements ModInitializer {
	public static final String MOD_ID = "all_items";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Read by the tick handler, the join handler and the timer loop, and written by startGame,
	 * loadData and the stopping handler. It is persisted as the first field of the save. Clearing
	 * it is how the timer thread is told to stop.
	 */
	public static boolean started = false;

	/**
	 * The elapsed-time clock, carried over at 60 seconds, 60 minutes and 24 hours by the timer
	 * thread. setGameTimer stores values as given, without carrying. It is saved in the order
	 * days, hours, min, sec after maxItems.
	 */
	static int sec = 0;
	static int min = 0;
	static int hours = 0;
	static int days = 0;

	/**
	 * Counts items taken off the list, whether by holding them or by skipping. It is compared
	 * against maxItems to decide when the clock stops. shuffleItems drops this many entries from
	 * the head of a freshly shuffled list, so a count loaded without a list still resumes at the
	 * right place.
	 */
	static int collected_items = 0;
	/**
	 * The items still to collect, in challenge order. The first element is always the current
	 * target, and collecting or skipping removes it from the front.
	 */
	public static List<Item> items = new ArrayList<>();
	/**
	 * Items already taken off the list, in the order they were taken. Together with items it forms
	 * the "known" pool that version updates compare the registry against, so an item in either
	 * list is never added again as new.
	 */
	static List<Item> collectedItemsList = new ArrayList<>();

	/**
	 * Holds the single clock thread. startGame refuses to start a second one while this one is
	 * alive, and the stopping handler interrupts it and clears the reference so the next world can
	 * start its own.
	 */
	private static Thread timerThread;

	/**
	 * The total the counter runs up to. shuffleItems sets it to the full list size, version
	 * updates raise it by the number of items they add, and loadData restores it from the save.
	 */
	static int maxItems;

	/**
	 * Matched against item.toString() wherever items are filtered, so entries must be written
	 * exactly in that "namespace:path" form. A List is used, so each check is a linear scan over
	 * these entries. The list filters the registry in shuffleItems and handleVersionCheck,
	 * remaining ids on load, manual additions and what a player holds.
	 */
	static List<String> blockedItems = List.of(
			"minecraft:air",
			"minecraft:barrier",
			"minecraft:bedrock",
			"minecraft:chain_command_block",
			"minecraft:command_block",
			"minecraft:command_block_minecart",
			"minecraft:debug_stick",
			"minecraft:end_portal_frame",
			"minecraft:farmland",
			"minecraft:infested_chiseled_stone_bricks",
			"minecraft:infested_cobblestone",
			"minecraft:infested_cracked_stone_bricks",
			"minecraft:infested_deepslate",
			"minecraft:infested_mossy_stone_bricks",
			"minecraft:infested_stone",
			"minecraft:infested_stone_bricks",
			"minecraft:jigsaw",
			"minecraft:knowledge_book",
			"minecraft:light",
			"minecraft:player_head",
			"minecraft:reinforced_deepslate",
			"minecraft:repeating_command_block",
			"minecraft:rooted_dirt",
			"minecraft:snow",
			"minecraft:spawner",
			"minecraft:structure_block",
			"minecraft:structure_void",
			"minecraft:test_block",
			"minecraft:test_instance_block",
			"minecraft:trial_spawner",
			"minecraft:vault",
			"minecraft:dirt_path",
			"minecraft:frogspawn"
	);

	/**
	 * The boss bar showing "collected / total". Its UUID comes from nameUUIDFromBytes on a fixed
	 * string, so it is the same on every run. The title built here uses collected_items and
	 * items.size(), which are both zero when the class initializes; the timer thread replaces the
	 * title every second.
	 */
	static ServerBossEvent collectedItemsBossbar = new ServerBossEvent(
			UUID.nameUUIDFromBytes("all_items:collected_items".getBytes()),
			Component.translatable("bossbar.all_items.collected_items", collected_items, items.size()),
			BossEvent.BossBarColor.BLUE,
			BossEvent.BossBarOverlay.PROGRESS
	);

	/**
	 * Shows the name of the current target item. Its progress is set by the timer to
	 * collected_items / maxItems, and it is renamed to a "finished" text once the list is empty.
	 */
	static ServerBossEvent nextItemBossbar = new ServerBossEvent(
			UUID.nameUUIDFromBytes("all_items:next_item".getBytes()),
			Component.translatable("bossbar.all_items.next_item"),
			BossEvent.BossBarColor.GREEN,
			BossEvent.BossBarOverlay.PROGRESS
	);

	/**
	 * The save lives in the root folder of the running world, so each world keeps its own progress
	 * file.
	 */
	private static Path getSavePath(MinecraftServer server) {
		return server.getWorldPath(LevelResource.ROOT).resolve("all_items_data.txt");
	}

	/**
	 * The version name written as the ninth save field. handleVersionCheck compares it, first for
	 * exact string equality and then through compareVersions.
	 */
	public static String getCurrentGameVersion() {
		return SharedConstants.getCurrentVersion().name();
	}

	// -----------------------------------------------------------------------
	// Manual update — runs a version update independent of any game-version
	// bump, returns how many new items were added
	// -----------------------------------------------------------------------

	public static synchronized int manuallyUpdate(MinecraftServer server) {
		// Candidate items for a manual update. Each id is added to the remaining list only if it
		// resolves in the current registry, is not blocked and is in neither list. Ids the running
		// game does not know are dropped by resolveSavedItem with a logged warning, so calling
		// this repeatedly adds nothing the second time.
		List<String> newItems = List.of(
				"minecraft:polished_sulfur_wall",
				"minecraft:sulfur_brick_slab",
				"minecraft:chiseled_cinnabar",
				"minecraft:cinnabar_wall",
				"minecraft:cinnabar_slab",
				"minecraft:sulfur_brick_wall",
				"minecraft:cinnabar_brick_wall",
				"minecraft:potent_sulfur",
				"minecraft:chiseled_sulfur",
				"minecraft:golden_dandelion",
				"minecraft:polished_cinnabar",
				"minecraft:polished_cinnabar_wall",
				"minecraft:cinnabar_brick_stairs",
				"minecraft:cinnabar",
				"minecraft:sulfur_stairs",
				"minecraft:cinnabar_brick_slab",
				"minecraft:sulfur_spike",
				"minecraft:sulfur_brick_stairs",
				"minecraft:music_disc_bounce",
				"minecraft:sulfur_slab",
				"minecraft:polished_sulfur",
				"minecraft:sulfur",
				"minecraft:sulfur_cube_bucket",
				"minecraft:sulfur_bricks",
				"minecraft:polished_cinnabar_slab",
				"minecraft:cinnabar_bricks",
				"minecraft:polished_sulfur_stairs",
				"minecraft:polished_cinnabar_stairs",
				"minecraft:sulfur_wall",
				"minecraft:cinnabar_stairs",
				"minecraft:polished_sulfur_slab");

		// Ids to record as already collected. One is appended to collectedItemsList only if it
		// resolves and is in neither list. This changes neither collected_items nor maxItems; it
		// only widens the known pool that later version checks use.
		List<String> finishedItems = List.of("minecraft:mushroom_stem",
				"minecraft:chorus_flower",
				"minecraft:bamboo_fence_gate",
				"minecraft:egg",
				"minecraft:glow_berries",
				"minecraft:firefly_bush",
				"minecraft:fire_coral",
				"minecraft:pufferfish_bucket",
				"minecraft:sugar",
				"minecraft:exposed_chiseled_copper",
				"minecraft:weathered_copper_golem_statue",
				"minecraft:polished_tuff_slab",
				"minecraft:crimson_fence_gate",
				"minecraft:black_candle",
				"minecraft:pink_stained_glass",
				"minecraft:red_wool",
				"minecraft:pumpkin_pie",
				"minecraft:cut_copper_slab",
				"minecraft:grindstone",
				"minecraft:pink_tulip",
				"minecraft:music_disc_11",
				"minecraft:polished_blackstone_pressure_plate",
				"minecraft:jungle_trapdoor",
				"minecraft:lime_stained_glass",
				"minecraft:waxed_oxidized_copper",
				"minecraft:cherry_sapling",
				"minecraft:mossy_cobblestone_stairs",
				"minecraft:tadpole_bucket",
				"minecraft:cut_red_sandstone_slab",
				"minecraft:black_bundle",
				"minecraft:warped_roots",
				"minecraft:cherry_pressure_plate",
				"minecraft:bread",
				"minecraft:cornflower",
				"minecraft:large_fern",
				"minecraft:waxed_copper_grate",
				"minecraft:lapis_block",
				"minecraft:hanging_roots",
				"minecraft:brain_coral_fan",
				"minecraft:magenta_stained_glass",
				"minecraft:jungle_shelf",
				"minecraft:host_armor_trim_smithing_template",
				"minecraft:mossy_stone_bricks",
				"minecraft:brick_stairs",
				"minecraft:orange_banner",
				"minecraft:dried_ghast",
				"minecraft:andesite_slab",
				"minecraft:music_disc_5",
				"minecraft:cobblestone",
				"minecraft:tuff",
				"minecraft:sand",
				"minecraft:weathered_cut_copper_slab",
				"minecraft:blue_shulker_box",
				"minecraft:respawn_anchor",
				"minecraft:blade_pottery_sherd",
				"minecraft:sculk_shrieker",
				"minecraft:red_sandstone",
				"minecraft:oak_fence_gate",
				"minecraft:jukebox",
				"minecraft:stone_brick_wall",
				"minecraft:resin_bricks",
				"minecraft:resin_clump",
				"minecraft:dead_bubble_coral",
				"minecraft:baked_potato",
				"minecraft:spruce_wood",
				"minecraft:mossy_stone_brick_stairs",
				"minecraft:honeycomb_block",
				"minecraft:crimson_fungus",
				"minecraft:birch_door",
				"minecraft:elytra",
				"minecraft:dropper",
				"minecraft:lime_concrete",
				"minecraft:deepslate_tiles",
				"minecraft:copper_pickaxe",
				"minecraft:observer",
				"minecraft:white_shulker_box",
				"minecraft:piglin_banner_pattern",
				"minecraft:waxed_oxidized_copper_trapdoor",
				"minecraft:turtle_scute",
				"minecraft:pale_oak_stairs",
				"minecraft:purpur_stairs",
				"minecraft:orange_bundle",
				"minecraft:guster_banner_pattern",
				"minecraft:target",
				"minecraft:light_gray_shulker_box",
				"minecraft:iron_sword",
				"minecraft:leather_chestplate",
				"minecraft:blue_orchid",
				"minecraft:pale_oak_button",
				"minecraft:pearlescent_froglight",
				"minecraft:waxed_weathered_copper_bulb",
				"minecraft:copper_boots",
				"minecraft:light_blue_stained_glass_pane",
				"minecraft:magenta_concrete_powder",
				"minecraft:light_blue_glazed_terracotta",
				"minecraft:stone",
				"minecraft:beetroot",
				"minecraft:gray_carpet",
				"minecraft:jungle_button",
				"minecraft:birch_sign",
				"minecraft:waxed_copper_chest",
				"minecraft:blue_dye",
				"minecraft:nether_brick_wall",
				"minecraft:weeping_vines",
				"minecraft:cobblestone_slab",
				"minecraft:stripped_jungle_log",
				"minecraft:mangrove_log",
				"minecraft:copper_leggings",
				"minecraft:light_gray_dye",
				"minecraft:copper_horse_armor",
				"minecraft:creeper_head",
				"minecraft:brown_egg",
				"minecraft:gravel",
				"minecraft:rabbit",
				"minecraft:smoker",
				"minecraft:quartz_slab",
				"minecraft:waxed_weathered_cut_copper_slab",
				"minecraft:red_bundle",
				"minecraft:leather",
				"minecraft:diamond_helmet",
				"minecraft:bamboo_chest_raft",
				"minecraft:polished_deepslate_stairs",
				"minecraft:green_banner",
				"minecraft:torchflower",
				"minecraft:polished_deepslate_slab",
				"minecraft:honey_bottle",
				"minecraft:hopper_minecart",
				"minecraft:ink_sac",
				"minecraft:acacia_leaves",
				"minecraft:pale_oak_sapling",
				"minecraft:blue_bundle",
				"minecraft:poisonous_potato",
				"minecraft:lime_harness",
				"minecraft:oxidized_cut_copper_stairs",
				"minecraft:basalt",
				"minecraft:armadillo_scute",
				"minecraft:bamboo_planks",
				"minecraft:activator_rail",
				"minecraft:netherite_leggings",
				"minecraft:spruce_pressure_plate",
				"minecraft:pale_oak_slab",
				"minecraft:oxidized_copper_chest",
				"minecraft:polished_tuff_wall",
				"minecraft:waxed_exposed_lightning_rod",
				"minecraft:polished_andesite_stairs",
				"minecraft:iron_block",
				"minecraft:waxed_exposed_copper_golem_statue",
				"minecraft:light_gray_carpet",
				"minecraft:dripstone_block",
				"minecraft:crimson_roots",
				"minecraft:fern",
				"minecraft:orange_concrete_powder",
				"minecraft:bamboo_fence",
				"minecraft:loom",
				"minecraft:chainmail_chestplate",
				"minecraft:lily_pad",
				"minecraft:allium",
				"minecraft:white_tulip",
				"minecraft:black_carpet",
				"minecraft:fletching_table",
				"minecraft:sculk_sensor",
				"minecraft:blaze_rod",
				"minecraft:stone_button",
				"minecraft:repeater",
				"minecraft:weathered_cut_copper_stairs",
				"minecraft:spruce_button",
				"minecraft:bowl",
				"minecraft:oak_leaves",
				"minecraft:cyan_harness",
				"minecraft:horn_coral_fan",
				"minecraft:stripped_birch_wood",
				"minecraft:golden_nautilus_armor",
				"minecraft:diamond_horse_armor",
				"minecraft:light_gray_harness",
				"minecraft:pale_oak_log",
				"minecraft:copper_chestplate",
				"minecraft:brewing_stand",
				"minecraft:melon_slice",
				"minecraft:amethyst_cluster",
				"minecraft:cauldron",
				"minecraft:pitcher_plant",
				"minecraft:netherite_horse_armor",
				"minecraft:chiseled_quartz_block",
				"minecraft:shield",
				"minecraft:waxed_exposed_chiseled_copper",
				"minecraft:mangrove_shelf",
				"minecraft:red_sandstone_wall",
				"minecraft:ward_armor_trim_smithing_template",
				"minecraft:smooth_red_sandstone_slab",
				"minecraft:music_disc_cat",
				"minecraft:smooth_quartz_stairs",
				"minecraft:skull_pottery_sherd",
				"minecraft:sweet_berries",
				"minecraft:bell",
				"minecraft:sandstone_slab",
				"minecraft:pink_dye",
				"minecraft:polished_granite_slab",
				"minecraft:polished_diorite_stairs",
				"minecraft:oak_sapling",
				"minecraft:birch_hanging_sign",
				"minecraft:acacia_button",
				"minecraft:purple_bundle",
				"minecraft:crimson_trapdoor",
				"minecraft:purple_stained_glass",
				"minecraft:tinted_glass",
				"minecraft:waxed_exposed_cut_copper_stairs",
				"minecraft:weathered_copper",
				"minecraft:iron_pickaxe",
				"minecraft:cooked_cod",
				"minecraft:dark_oak_door",
				"minecraft:chainmail_boots",
				"minecraft:arrow",
				"minecraft:vine",
				"minecraft:iron_helmet",
				"minecraft:fire_coral_block",
				"minecraft:jungle_slab",
				"minecraft:diamond_pickaxe",
				"minecraft:detector_rail",
				"minecraft:cyan_terracotta",
				"minecraft:green_concrete_powder",
				"minecraft:orange_wool",
				"minecraft:sentry_armor_trim_smithing_template",
				"minecraft:melon",
				"minecraft:purple_banner",
				"minecraft:diamond_hoe",
				"minecraft:explorer_pottery_sherd",
				"minecraft:large_amethyst_bud",
				"minecraft:cooked_salmon",
				"minecraft:chorus_plant",
				"minecraft:mutton",
				"minecraft:spruce_trapdoor",
				"minecraft:cherry_log",
				"minecraft:salmon",
				"minecraft:water_bucket",
				"minecraft:lightning_rod",
				"minecraft:spruce_slab",
				"minecraft:feather",
				"minecraft:moss_carpet",
				"minecraft:exposed_copper_lantern",
				"minecraft:orange_stained_glass_pane",
				"minecraft:yellow_bed",
				"minecraft:spruce_leaves",
				"minecraft:closed_eyeblossom",
				"minecraft:pink_glazed_terracotta",
				"minecraft:gray_candle",
				"minecraft:green_harness",
				"minecraft:stone_sword",
				"minecraft:brown_bundle",
				"minecraft:lilac",
				"minecraft:weathered_copper_chest",
				"minecraft:horn_coral_block",
				"minecraft:sandstone",
				"minecraft:warped_door",
				"minecraft:lapis_lazuli",
				"minecraft:packed_ice",
				"minecraft:copper_sword",
				"minecraft:waxed_copper_block",
				"minecraft:bone_meal",
				"minecraft:pumpkin",
				"minecraft:blast_furnace",
				"minecraft:stripped_cherry_wood",
				"minecraft:rabbit_hide",
				"minecraft:beef",
				"minecraft:cherry_trapdoor",
				"minecraft:pale_oak_fence_gate",
				"minecraft:lime_glazed_terracotta",
				"minecraft:emerald_ore",
				"minecraft:lime_banner",
				"minecraft:heart_of_the_sea",
				"minecraft:stripped_mangrove_wood",
				"minecraft:red_nether_bricks",
				"minecraft:composter",
				"minecraft:quartz_block",
				"minecraft:oak_boat",
				"minecraft:pink_banner",
				"minecraft:gray_dye",
				"minecraft:golden_carrot",
				"minecraft:dead_bubble_coral_block",
				"minecraft:waxed_oxidized_cut_copper",
				"minecraft:stone_brick_slab",
				"minecraft:blue_concrete",
				"minecraft:blue_candle",
				"minecraft:crimson_sign",
				"minecraft:red_banner",
				"minecraft:cherry_fence",
				"minecraft:spruce_shelf",
				"minecraft:stripped_dark_oak_log",
				"minecraft:chiseled_stone_bricks",
				"minecraft:name_tag",
				"minecraft:birch_fence_gate",
				"minecraft:netherite_spear",
				"minecraft:diorite_slab",
				"minecraft:weathered_copper_grate",
				"minecraft:orange_tulip",
				"minecraft:cooked_beef",
				"minecraft:crossbow",
				"minecraft:mycelium",
				"minecraft:rabbit_stew",
				"minecraft:copper_helmet",
				"minecraft:dark_oak_planks",
				"minecraft:stone_hoe",
				"minecraft:wooden_pickaxe",
				"minecraft:nautilus_shell",
				"minecraft:purple_wool",
				"minecraft:black_glazed_terracotta",
				"minecraft:oak_shelf",
				"minecraft:stone_pressure_plate",
				"minecraft:crimson_planks",
				"minecraft:powder_snow_bucket",
				"minecraft:nether_star",
				"minecraft:crimson_fence",
				"minecraft:tall_dry_grass",
				"minecraft:lime_stained_glass_pane",
				"minecraft:quartz_bricks",
				"minecraft:petrified_oak_slab",
				"minecraft:yellow_glazed_terracotta",
				"minecraft:ominous_bottle",
				"minecraft:diamond_boots",
				"minecraft:dark_oak_fence",
				"minecraft:red_sandstone_stairs",
				"minecraft:verdant_froglight",
				"minecraft:sponge",
				"minecraft:firework_rocket",
				"minecraft:prismarine_brick_slab",
				"minecraft:pale_moss_carpet",
				"minecraft:dark_oak_sign",
				"minecraft:waxed_copper_lantern",
				"minecraft:breeze_rod",
				"minecraft:beacon",
				"minecraft:smooth_sandstone_slab",
				"minecraft:exposed_copper_trapdoor",
				"minecraft:music_disc_precipice",
				"minecraft:iron_spear",
				"minecraft:ochre_froglight",
				"minecraft:pitcher_pod",
				"minecraft:red_sandstone_slab",
				"minecraft:light_gray_glazed_terracotta",
				"minecraft:bamboo",
				"minecraft:pale_oak_wood",
				"minecraft:peony",
				"minecraft:chiseled_copper",
				"minecraft:smooth_sandstone_stairs",
				"minecraft:diamond_chestplate",
				"minecraft:armor_stand",
				"minecraft:gray_glazed_terracotta",
				"minecraft:blackstone_stairs",
				"minecraft:waxed_exposed_copper_bulb",
				"minecraft:recovery_compass",
				"minecraft:glistering_melon_slice",
				"minecraft:jungle_leaves",
				"minecraft:waxed_oxidized_lightning_rod",
				"minecraft:warped_slab",
				"minecraft:brown_stained_glass_pane",
				"minecraft:blue_banner",
				"minecraft:orange_terracotta",
				"minecraft:small_amethyst_bud",
				"minecraft:hay_block",
				"minecraft:red_harness",
				"minecraft:pale_oak_pressure_plate",
				"minecraft:light_gray_bed",
				"minecraft:gray_concrete",
				"minecraft:stone_spear",
				"minecraft:blue_glazed_terracotta",
				"minecraft:bucket",
				"minecraft:netherite_helmet",
				"minecraft:soul_sand",
				"minecraft:cherry_stairs",
				"minecraft:wooden_hoe",
				"minecraft:red_tulip",
				"minecraft:tide_armor_trim_smithing_template",
				"minecraft:acacia_wood",
				"minecraft:cherry_shelf",
				"minecraft:brown_bed",
				"minecraft:dark_oak_button",
				"minecraft:dune_armor_trim_smithing_template",
				"minecraft:obsidian",
				"minecraft:snowball",
				"minecraft:compass",
				"minecraft:lectern",
				"minecraft:honey_block",
				"minecraft:slime_ball",
				"minecraft:amethyst_block",
				"minecraft:smooth_red_sandstone",
				"minecraft:waxed_exposed_copper_bars",
				"minecraft:music_disc_mellohi",
				"minecraft:polished_deepslate",
				"minecraft:suspicious_stew",
				"minecraft:diamond_spear",
				"minecraft:friend_pottery_sherd",
				"minecraft:copper_bulb",
				"minecraft:lantern",
				"minecraft:purpur_slab",
				"minecraft:light_blue_bed",
				"minecraft:prismarine_stairs",
				"minecraft:dark_oak_sapling",
				"minecraft:shaper_armor_trim_smithing_template",
				"minecraft:quartz",
				"minecraft:dead_fire_coral_block",
				"minecraft:bone_block",
				"minecraft:polished_granite_stairs",
				"minecraft:torch",
				"minecraft:polished_blackstone",
				"minecraft:birch_pressure_plate",
				"minecraft:flower_pot",
				"minecraft:red_concrete",
				"minecraft:red_concrete_powder",
				"minecraft:dead_bush",
				"minecraft:jungle_log",
				"minecraft:wooden_spear",
				"minecraft:oxidized_cut_copper_slab",
				"minecraft:iron_nugget",
				"minecraft:fire_coral_fan",
				"minecraft:green_bundle",
				"minecraft:jungle_fence",
				"minecraft:turtle_egg",
				"minecraft:spruce_fence",
				"minecraft:magenta_stained_glass_pane",
				"minecraft:dark_oak_stairs",
				"minecraft:waxed_copper_trapdoor",
				"minecraft:red_shulker_box",
				"minecraft:resin_brick",
				"minecraft:goat_horn",
				"minecraft:mace",
				"minecraft:ender_pearl",
				"minecraft:ladder",
				"minecraft:bamboo_raft",
				"minecraft:cyan_concrete_powder",
				"minecraft:acacia_hanging_sign",
				"minecraft:chiseled_polished_blackstone",
				"minecraft:purple_dye",
				"minecraft:ancient_debris",
				"minecraft:mossy_stone_brick_slab",
				"minecraft:waxed_weathered_copper_door",
				"minecraft:waxed_oxidized_copper_lantern",
				"minecraft:magenta_wool",
				"minecraft:lead",
				"minecraft:deepslate_tile_stairs",
				"minecraft:stripped_acacia_log",
				"minecraft:deepslate_diamond_ore",
				"minecraft:tuff_brick_wall",
				"minecraft:golden_pickaxe",
				"minecraft:exposed_copper_golem_statue",
				"minecraft:oxidized_copper_grate",
				"minecraft:bamboo_mosaic_slab",
				"minecraft:brewer_pottery_sherd",
				"minecraft:mourner_pottery_sherd",
				"minecraft:snout_armor_trim_smithing_template",
				"minecraft:waxed_oxidized_copper_golem_statue",
				"minecraft:birch_slab",
				"minecraft:spruce_sapling",
				"minecraft:jungle_planks",
				"minecraft:jungle_sapling",
				"minecraft:music_disc_13",
				"minecraft:sticky_piston",
				"minecraft:waxed_oxidized_copper_bulb",
				"minecraft:purple_shulker_box",
				"minecraft:creaking_heart",
				"minecraft:netherite_hoe",
				"minecraft:dark_prismarine",
				"minecraft:enchanted_book",
				"minecraft:andesite_wall",
				"minecraft:music_disc_mall",
				"minecraft:stripped_birch_log",
				"minecraft:bamboo_button",
				"minecraft:cooked_chicken",
				"minecraft:blue_stained_glass",
				"minecraft:quartz_pillar",
				"minecraft:andesite",
				"minecraft:packed_mud",
				"minecraft:netherite_boots",
				"minecraft:yellow_wool",
				"minecraft:waxed_exposed_copper",
				"minecraft:sniffer_egg",
				"minecraft:bamboo_pressure_plate",
				"minecraft:cooked_mutton",
				"minecraft:mangrove_button",
				"minecraft:carrot_on_a_stick",
				"minecraft:netherite_shovel",
				"minecraft:honeycomb",
				"minecraft:white_terracotta",
				"minecraft:soul_lantern",
				"minecraft:lime_bed",
				"minecraft:waxed_weathered_copper_lantern",
				"minecraft:warped_hanging_sign",
				"minecraft:music_disc_relic",
				"minecraft:exposed_copper_grate",
				"minecraft:chainmail_helmet",
				"minecraft:waxed_oxidized_copper_chain",
				"minecraft:crimson_pressure_plate",
				"minecraft:magma_cream",
				"minecraft:golden_apple",
				"minecraft:short_dry_grass",
				"minecraft:lime_candle",
				"minecraft:dead_tube_coral_block",
				"minecraft:iron_boots",
				"minecraft:scaffolding",
				"minecraft:bamboo_sign",
				"minecraft:mangrove_stairs",
				"minecraft:writable_book",
				"minecraft:shroomlight",
				"minecraft:lime_concrete_powder",
				"minecraft:copper_spear",
				"minecraft:weathered_chiseled_copper",
				"minecraft:stripped_dark_oak_wood",
				"minecraft:slime_block",
				"minecraft:stone_pickaxe",
				"minecraft:tipped_arrow",
				"minecraft:flow_pottery_sherd",
				"minecraft:waxed_copper_bars",
				"minecraft:music_disc_blocks",
				"minecraft:blue_bed",
				"minecraft:jungle_sign",
				"minecraft:leather_boots",
				"minecraft:cyan_candle",
				"minecraft:spruce_fence_gate",
				"minecraft:oxidized_copper",
				"minecraft:birch_fence",
				"minecraft:black_wool",
				"minecraft:iron_chestplate",
				"minecraft:milk_bucket",
				"minecraft:magenta_terracotta",
				"minecraft:apple",
				"minecraft:polished_blackstone_wall",
				"minecraft:dead_fire_coral",
				"minecraft:white_stained_glass",
				"minecraft:end_stone_brick_wall",
				"minecraft:yellow_bundle",
				"minecraft:copper_ore",
				"minecraft:raw_gold",
				"minecraft:diamond",
				"minecraft:birch_stairs",
				"minecraft:salmon_bucket",
				"minecraft:spruce_door",
				"minecraft:diorite_stairs",
				"minecraft:dark_oak_hanging_sign",
				"minecraft:yellow_stained_glass",
				"minecraft:diamond_leggings",
				"minecraft:wheat",
				"minecraft:string",
				"minecraft:copper_grate",
				"minecraft:chorus_fruit",
				"minecraft:acacia_stairs",
				"minecraft:red_carpet",
				"minecraft:sculk",
				"minecraft:iron_door",
				"minecraft:waxed_copper_bulb",
				"minecraft:crimson_stairs",
				"minecraft:mangrove_fence_gate",
				"minecraft:mangrove_hanging_sign",
				"minecraft:barrel",
				"minecraft:purple_glazed_terracotta",
				"minecraft:acacia_door",
				"minecraft:hopper",
				"minecraft:golden_boots",
				"minecraft:warped_fence_gate",
				"minecraft:birch_shelf",
				"minecraft:music_disc_wait",
				"minecraft:green_bed",
				"minecraft:warped_fungus_on_a_stick",
				"minecraft:wind_charge",
				"minecraft:grass_block",
				"minecraft:black_stained_glass_pane",
				"minecraft:redstone_block",
				"minecraft:golden_helmet",
				"minecraft:dried_kelp",
				"minecraft:bamboo_mosaic",
				"minecraft:trident",
				"minecraft:shulker_shell",
				"minecraft:end_stone_brick_slab",
				"minecraft:birch_wood",
				"minecraft:mud_brick_wall",
				"minecraft:oxidized_copper_golem_statue",
				"minecraft:diamond_block",
				"minecraft:cyan_concrete",
				"minecraft:birch_boat",
				"minecraft:lava_bucket",
				"minecraft:plenty_pottery_sherd",
				"minecraft:terracotta",
				"minecraft:pink_petals",
				"minecraft:suspicious_gravel",
				"minecraft:warped_pressure_plate",
				"minecraft:dragon_head",
				"minecraft:yellow_concrete_powder",
				"minecraft:stone_bricks",
				"minecraft:coarse_dirt",
				"minecraft:weathered_copper_bulb",
				"minecraft:paper",
				"minecraft:crafting_table",
				"minecraft:brown_glazed_terracotta",
				"minecraft:magenta_bundle",
				"minecraft:pink_bundle",
				"minecraft:light_gray_bundle",
				"minecraft:cooked_rabbit",
				"minecraft:waxed_weathered_copper_trapdoor",
				"minecraft:stonecutter",
				"minecraft:nether_gold_ore",
				"minecraft:brown_mushroom",
				"minecraft:warped_nylium",
				"minecraft:short_grass",
				"minecraft:magenta_carpet",
				"minecraft:chiseled_tuff",
				"minecraft:polished_andesite",
				"minecraft:gold_ingot",
				"minecraft:resin_block",
				"minecraft:acacia_sign",
				"minecraft:gray_concrete_powder",
				"minecraft:enchanting_table",
				"minecraft:fermented_spider_eye",
				"minecraft:pink_harness",
				"minecraft:spawner",
				"minecraft:diorite",
				"minecraft:cooked_porkchop",
				"minecraft:warped_trapdoor",
				"minecraft:birch_planks",
				"minecraft:exposed_copper_bulb",
				"minecraft:exposed_lightning_rod",
				"minecraft:warped_wart_block",
				"minecraft:nether_bricks",
				"minecraft:pink_stained_glass_pane",
				"minecraft:waxed_oxidized_chiseled_copper",
				"minecraft:waxed_oxidized_copper_bars",
				"minecraft:nether_sprouts",
				"minecraft:dark_oak_chest_boat",
				"minecraft:stripped_mangrove_log",
				"minecraft:oxidized_copper_trapdoor",
				"minecraft:miner_pottery_sherd",
				"minecraft:waxed_cut_copper",
				"minecraft:red_mushroom",
				"minecraft:stone_brick_stairs",
				"minecraft:small_dripleaf",
				"minecraft:popped_chorus_fruit",
				"minecraft:oxidized_copper_lantern",
				"minecraft:cut_copper",
				"minecraft:cobbled_deepslate_slab",
				"minecraft:scrape_pottery_sherd",
				"minecraft:light_gray_concrete_powder",
				"minecraft:magma_block",
				"minecraft:dried_kelp_block",
				"minecraft:polished_blackstone_button",
				"minecraft:oak_fence",
				"minecraft:oxidized_cut_copper",
				"minecraft:netherite_block",
				"minecraft:dragon_breath",
				"minecraft:crying_obsidian",
				"minecraft:pointed_dripstone",
				"minecraft:yellow_terracotta",
				"minecraft:golden_spear",
				"minecraft:diamond_axe",
				"minecraft:mangrove_chest_boat",
				"minecraft:waxed_oxidized_cut_copper_stairs",
				"minecraft:gray_bundle",
				"minecraft:guster_pottery_sherd",
				"minecraft:bow",
				"minecraft:tuff_wall",
				"minecraft:turtle_helmet",
				"minecraft:trapped_chest",
				"minecraft:polished_tuff",
				"minecraft:golden_shovel",
				"minecraft:iron_trapdoor",
				"minecraft:porkchop",
				"minecraft:zombie_head",
				"minecraft:melon_seeds",
				"minecraft:quartz_stairs",
				"minecraft:netherite_pickaxe",
				"minecraft:sandstone_stairs",
				"minecraft:orange_stained_glass",
				"minecraft:flow_armor_trim_smithing_template",
				"minecraft:firework_star",
				"minecraft:bee_nest",
				"minecraft:pale_oak_trapdoor",
				"minecraft:totem_of_undying",
				"minecraft:dark_prismarine_stairs",
				"minecraft:spruce_sign",
				"minecraft:stripped_pale_oak_log",
				"minecraft:nether_wart",
				"minecraft:golden_horse_armor",
				"minecraft:deepslate_iron_ore",
				"minecraft:medium_amethyst_bud",
				"minecraft:raw_gold_block",
				"minecraft:heart_pottery_sherd",
				"minecraft:light_gray_terracotta",
				"minecraft:brown_candle",
				"minecraft:waxed_weathered_copper_grate",
				"minecraft:blue_wool",
				"minecraft:torchflower_seeds",
				"minecraft:bamboo_hanging_sign",
				"minecraft:tnt",
				"minecraft:dark_oak_shelf",
				"minecraft:nether_quartz_ore",
				"minecraft:pink_terracotta",
				"minecraft:wolf_armor",
				"minecraft:waxed_weathered_copper_bars",
				"minecraft:mangrove_planks",
				"minecraft:bundle",
				"minecraft:purple_concrete",
				"minecraft:cherry_button",
				"minecraft:blue_harness",
				"minecraft:white_glazed_terracotta",
				"minecraft:filled_map",
				"minecraft:acacia_fence_gate",
				"minecraft:heartbreak_pottery_sherd",
				"minecraft:copper_chest",
				"minecraft:cherry_fence_gate",
				"minecraft:light_blue_bundle",
				"minecraft:orange_bed",
				"minecraft:wooden_axe",
				"minecraft:light_gray_wool",
				"minecraft:trial_key",
				"minecraft:red_mushroom_block",
				"minecraft:pale_oak_fence",
				"minecraft:smithing_table",
				"minecraft:smooth_basalt",
				"minecraft:brown_concrete_powder",
				"minecraft:dead_brain_coral",
				"minecraft:waxed_cut_copper_stairs",
				"minecraft:prismarine_slab",
				"minecraft:spectral_arrow",
				"minecraft:copper_golem_statue",
				"minecraft:red_bed",
				"minecraft:copper_shovel",
				"minecraft:prismarine",
				"minecraft:chicken",
				"minecraft:red_stained_glass",
				"minecraft:waxed_weathered_chiseled_copper",
				"minecraft:white_concrete",
				"minecraft:oak_trapdoor",
				"minecraft:pale_hanging_moss",
				"minecraft:copper_lantern",
				"minecraft:lodestone",
				"minecraft:dark_oak_wood",
				"minecraft:stone_axe",
				"minecraft:red_nether_brick_stairs",
				"minecraft:netherite_scrap",
				"minecraft:pale_oak_sign",
				"minecraft:lever",
				"minecraft:wildflowers",
				"minecraft:gunpowder",
				"minecraft:oak_button",
				"minecraft:snort_pottery_sherd",
				"minecraft:netherite_sword",
				"minecraft:spruce_stairs",
				"minecraft:purple_candle",
				"minecraft:iron_ore",
				"minecraft:piston",
				"minecraft:kelp",
				"minecraft:bookshelf",
				"minecraft:creeper_banner_pattern",
				"minecraft:emerald",
				"minecraft:blaze_powder",
				"minecraft:spruce_planks",
				"minecraft:iron_leggings",
				"minecraft:brown_stained_glass",
				"minecraft:clay",
				"minecraft:green_stained_glass_pane",
				"minecraft:cherry_wood",
				"minecraft:cobweb",
				"minecraft:phantom_membrane",
				"minecraft:waxed_oxidized_copper_door",
				"minecraft:iron_axe",
				"minecraft:soul_soil",
				"minecraft:bush",
				"minecraft:waxed_lightning_rod",
				"minecraft:cobblestone_stairs",
				"minecraft:furnace_minecart",
				"minecraft:bamboo_trapdoor",
				"minecraft:magenta_harness",
				"minecraft:black_concrete",
				"minecraft:purpur_block",
				"minecraft:dark_oak_slab",
				"minecraft:tropical_fish",
				"minecraft:waxed_weathered_copper_chain",
				"minecraft:light_blue_harness",
				"minecraft:green_terracotta",
				"minecraft:coal",
				"minecraft:deepslate_lapis_ore",
				"minecraft:music_disc_otherside",
				"minecraft:stripped_jungle_wood",
				"minecraft:white_banner",
				"minecraft:light_blue_shulker_box",
				"minecraft:waxed_weathered_cut_copper_stairs",
				"minecraft:birch_button",
				"minecraft:light_weighted_pressure_plate",
				"minecraft:flower_banner_pattern",
				"minecraft:crimson_hanging_sign",
				"minecraft:sculk_vein",
				"minecraft:waxed_oxidized_copper_chest",
				"minecraft:coal_block",
				"minecraft:cake",
				"minecraft:sheaf_pottery_sherd",
				"minecraft:leaf_litter",
				"minecraft:mangrove_door",
				"minecraft:diamond_sword",
				"minecraft:prismarine_wall",
				"minecraft:spruce_hanging_sign",
				"minecraft:enchanted_golden_apple",
				"minecraft:heavy_core",
				"minecraft:lime_dye",
				"minecraft:cocoa_beans",
				"minecraft:dead_tube_coral",
				"minecraft:cobbled_deepslate_stairs",
				"minecraft:golden_sword",
				"minecraft:calcite",
				"minecraft:polished_blackstone_bricks",
				"minecraft:cartography_table",
				"minecraft:iron_shovel",
				"minecraft:cod",
				"minecraft:dead_fire_coral_fan",
				"minecraft:music_disc_tears",
				"minecraft:waxed_exposed_copper_chain",
				"minecraft:wheat_seeds",
				"minecraft:copper_door",
				"minecraft:black_terracotta",
				"minecraft:cherry_boat",
				"minecraft:deepslate_brick_stairs",
				"minecraft:yellow_harness",
				"minecraft:warped_hyphae",
				"minecraft:cherry_slab",
				"minecraft:redstone",
				"minecraft:shulker_box",
				"minecraft:flowering_azalea_leaves",
				"minecraft:gold_ore",
				"minecraft:oxidized_lightning_rod",
				"minecraft:pink_candle",
				"minecraft:polished_granite",
				"minecraft:eye_armor_trim_smithing_template",
				"minecraft:green_glazed_terracotta",
				"minecraft:stripped_warped_stem",
				"minecraft:gray_bed",
				"minecraft:mushroom_stew",
				"minecraft:brush",
				"minecraft:copper_nautilus_armor",
				"minecraft:exposed_copper_bars",
				"minecraft:jack_o_lantern",
				"minecraft:black_concrete_powder",
				"minecraft:brown_terracotta",
				"minecraft:oak_chest_boat",
				"minecraft:red_stained_glass_pane",
				"minecraft:golden_axe",
				"minecraft:tube_coral_fan",
				"minecraft:music_disc_lava_chicken",
				"minecraft:deepslate_tile_slab",
				"minecraft:raw_copper",
				"minecraft:black_bed",
				"minecraft:decorated_pot",
				"minecraft:dark_oak_log",
				"minecraft:cobblestone_wall",
				"minecraft:pink_wool",
				"minecraft:wild_armor_trim_smithing_template",
				"minecraft:green_carpet",
				"minecraft:diamond_shovel",
				"minecraft:glowstone_dust",
				"minecraft:deepslate_redstone_ore",
				"minecraft:cactus_flower",
				"minecraft:dispenser",
				"minecraft:dirt",
				"minecraft:blackstone_wall",
				"minecraft:wayfinder_armor_trim_smithing_template",
				"minecraft:magenta_concrete",
				"minecraft:brown_harness",
				"minecraft:oak_pressure_plate",
				"minecraft:yellow_concrete",
				"minecraft:prismarine_bricks",
				"minecraft:copper_bars",
				"minecraft:azalea",
				"minecraft:granite",
				"minecraft:tuff_brick_slab",
				"minecraft:dead_bubble_coral_fan",
				"minecraft:pale_oak_boat",
				"minecraft:weathered_copper_chain",
				"minecraft:red_sand",
				"minecraft:oak_stairs",
				"minecraft:nether_wart_block",
				"minecraft:deepslate_gold_ore",
				"minecraft:bamboo_door",
				"minecraft:rose_bush",
				"minecraft:warped_button",
				"minecraft:iron_hoe",
				"minecraft:chiseled_resin_bricks",
				"minecraft:exposed_copper_chain",
				"minecraft:crimson_slab",
				"minecraft:purple_carpet",
				"minecraft:bamboo_stairs",
				"minecraft:polished_blackstone_brick_wall",
				"minecraft:warped_fungus",
				"minecraft:pale_oak_chest_boat",
				"minecraft:stripped_cherry_log",
				"minecraft:gray_banner",
				"minecraft:dark_oak_trapdoor",
				"minecraft:weathered_copper_door",
				"minecraft:jungle_wood",
				"minecraft:fire_charge",
				"minecraft:weathered_copper_bars",
				"minecraft:waxed_exposed_copper_grate",
				"minecraft:dead_brain_coral_fan",
				"minecraft:fishing_rod",
				"minecraft:bubble_coral_fan",
				"minecraft:cherry_sign",
				"minecraft:copper_chain",
				"minecraft:glow_lichen",
				"minecraft:smooth_stone_slab",
				"minecraft:tropical_fish_bucket",
				"minecraft:mangrove_pressure_plate",
				"minecraft:glowstone",
				"minecraft:danger_pottery_sherd",
				"minecraft:light_blue_dye",
				"minecraft:azure_bluet",
				"minecraft:cyan_glazed_terracotta",
				"minecraft:bubble_coral_block",
				"minecraft:raw_iron_block",
				"minecraft:light_blue_carpet",
				"minecraft:jungle_boat",
				"minecraft:piglin_head",
				"minecraft:blue_carpet",
				"minecraft:jungle_pressure_plate",
				"minecraft:resin_brick_wall",
				"minecraft:book",
				"minecraft:chest_minecart",
				"minecraft:cracked_nether_bricks",
				"minecraft:campfire",
				"minecraft:beehive",
				"minecraft:cyan_wool",
				"minecraft:stripped_oak_wood",
				"minecraft:pale_oak_shelf",
				"minecraft:charcoal",
				"minecraft:tuff_slab",
				"minecraft:diorite_wall",
				"minecraft:waxed_exposed_cut_copper",
				"minecraft:stone_slab",
				"minecraft:stripped_oak_log",
				"minecraft:gold_nugget",
				"minecraft:pink_concrete",
				"minecraft:andesite_stairs",
				"minecraft:pale_oak_door",
				"minecraft:polished_blackstone_brick_slab",
				"minecraft:mangrove_fence",
				"minecraft:yellow_candle",
				"minecraft:purpur_pillar",
				"minecraft:tnt_minecart",
				"minecraft:light_blue_concrete_powder",
				"minecraft:mangrove_wood",
				"minecraft:crimson_button",
				"minecraft:red_nether_brick_slab",
				"minecraft:stripped_warped_hyphae",
				"minecraft:cyan_stained_glass_pane",
				"minecraft:nether_brick_fence",
				"minecraft:stripped_bamboo_block",
				"minecraft:bamboo_mosaic_stairs",
				"minecraft:dandelion",
				"minecraft:cactus",
				"minecraft:light_gray_candle",
				"minecraft:cherry_chest_boat",
				"minecraft:cherry_door",
				"minecraft:bone",
				"minecraft:conduit",
				"minecraft:black_stained_glass",
				"minecraft:mossy_stone_brick_wall",
				"minecraft:mangrove_roots",
				"minecraft:rail",
				"minecraft:ender_chest",
				"minecraft:birch_chest_boat",
				"minecraft:podzol",
				"minecraft:acacia_pressure_plate",
				"minecraft:stripped_spruce_log",
				"minecraft:smooth_quartz",
				"minecraft:deepslate_tile_wall",
				"minecraft:nether_brick_slab",
				"minecraft:white_harness",
				"minecraft:seagrass",
				"minecraft:powered_rail",
				"minecraft:flint_and_steel",
				"minecraft:jungle_fence_gate",
				"minecraft:gilded_blackstone",
				"minecraft:stone_stairs",
				"minecraft:golden_chestplate",
				"minecraft:rib_armor_trim_smithing_template",
				"minecraft:shelter_pottery_sherd",
				"minecraft:end_stone_bricks",
				"minecraft:yellow_dye",
				"minecraft:silence_armor_trim_smithing_template",
				"minecraft:dark_prismarine_slab",
				"minecraft:stripped_spruce_wood",
				"minecraft:echo_shard",
				"minecraft:tripwire_hook",
				"minecraft:potato",
				"minecraft:brown_concrete",
				"minecraft:prismarine_shard",
				"minecraft:snow_block",
				"minecraft:polished_blackstone_stairs",
				"minecraft:cherry_planks",
				"minecraft:item_frame",
				"minecraft:tuff_bricks",
				"minecraft:exposed_cut_copper_slab",
				"minecraft:polished_diorite_slab",
				"minecraft:lime_terracotta",
				"minecraft:exposed_cut_copper",
				"minecraft:green_candle",
				"minecraft:light_gray_stained_glass",
				"minecraft:green_wool",
				"minecraft:exposed_cut_copper_stairs",
				"minecraft:pink_bed",
				"minecraft:arms_up_pottery_sherd",
				"minecraft:iron_bars",
				"minecraft:spruce_log",
				"minecraft:stripped_pale_oak_wood",
				"minecraft:warped_sign",
				"minecraft:cyan_stained_glass",
				"minecraft:copper_hoe",
				"minecraft:glow_item_frame",
				"minecraft:damaged_anvil",
				"minecraft:stone_shovel",
				"minecraft:mangrove_slab",
				"minecraft:red_terracotta",
				"minecraft:iron_nautilus_armor",
				"minecraft:magenta_dye",
				"minecraft:brown_dye",
				"minecraft:glass",
				"minecraft:cherry_hanging_sign",
				"minecraft:dark_oak_boat",
				"minecraft:music_disc_pigstep",
				"minecraft:soul_torch",
				"minecraft:cracked_deepslate_bricks",
				"minecraft:gray_harness",
				"minecraft:music_disc_chirp",
				"minecraft:pale_moss_block",
				"minecraft:acacia_sapling",
				"minecraft:pale_oak_planks",
				"minecraft:exposed_copper",
				"minecraft:brain_coral_block",
				"minecraft:raw_iron",
				"minecraft:budding_amethyst",
				"minecraft:red_candle",
				"minecraft:granite_slab",
				"minecraft:gray_shulker_box",
				"minecraft:cobbled_deepslate_wall",
				"minecraft:white_wool",
				"minecraft:howl_pottery_sherd",
				"minecraft:flow_banner_pattern",
				"minecraft:acacia_trapdoor",
				"minecraft:coal_ore",
				"minecraft:oak_sign",
				"minecraft:acacia_shelf",
				"minecraft:shears",
				"minecraft:stripped_crimson_hyphae",
				"minecraft:mossy_cobblestone",
				"minecraft:oak_door",
				"minecraft:globe_banner_pattern",
				"minecraft:blackstone_slab",
				"minecraft:music_disc_creator",
				"minecraft:cod_bucket",
				"minecraft:acacia_chest_boat",
				"minecraft:black_dye",
				"minecraft:light_blue_banner",
				"minecraft:waxed_exposed_copper_lantern",
				"minecraft:yellow_banner",
				"minecraft:chipped_anvil",
				"minecraft:acacia_planks",
				"minecraft:lingering_potion",
				"minecraft:crimson_shelf",
				"minecraft:yellow_carpet",
				"minecraft:archer_pottery_sherd",
				"minecraft:map",
				"minecraft:light_gray_stained_glass_pane",
				"minecraft:golden_hoe",
				"minecraft:brick_slab",
				"minecraft:waxed_weathered_cut_copper",
				"minecraft:waxed_copper_chain",
				"minecraft:chiseled_bookshelf",
				"minecraft:purple_harness",
				"minecraft:dark_oak_fence_gate",
				"minecraft:light_blue_wool",
				"minecraft:cut_red_sandstone",
				"minecraft:mud_brick_stairs",
				"minecraft:emerald_block",
				"minecraft:dragon_egg",
				"minecraft:cherry_leaves",
				"minecraft:white_carpet",
				"minecraft:beetroot_seeds",
				"minecraft:oxidized_copper_door",
				"minecraft:bamboo_shelf",
				"minecraft:mud",
				"minecraft:horn_coral",
				"minecraft:spider_eye",
				"minecraft:yellow_stained_glass_pane",
				"minecraft:golden_leggings",
				"minecraft:light_blue_terracotta",
				"minecraft:waxed_exposed_copper_chest",
				"minecraft:gray_terracotta",
				"minecraft:pumpkin_seeds",
				"minecraft:end_stone",
				"minecraft:dark_oak_pressure_plate",
				"minecraft:orange_harness",
				"minecraft:carrot",
				"minecraft:chiseled_deepslate",
				"minecraft:lime_wool",
				"minecraft:orange_glazed_terracotta",
				"minecraft:tube_coral",
				"minecraft:yellow_shulker_box",
				"minecraft:iron_chain",
				"minecraft:netherite_nautilus_armor",
				"minecraft:brown_carpet",
				"minecraft:polished_blackstone_slab",
				"minecraft:big_dripleaf",
				"minecraft:brown_wool",
				"minecraft:nether_brick",
				"minecraft:jungle_chest_boat",
				"minecraft:copper_trapdoor",
				"minecraft:warped_stem",
				"minecraft:warped_fence",
				"minecraft:tuff_stairs",
				"minecraft:black_shulker_box",
				"minecraft:muddy_mangrove_roots",
				"minecraft:raiser_armor_trim_smithing_template",
				"minecraft:polished_andesite_slab",
				"minecraft:suspicious_sand",
				"minecraft:birch_leaves",
				"minecraft:light_gray_banner",
				"minecraft:ender_eye",
				"minecraft:purple_concrete_powder",
				"minecraft:birch_sapling",
				"minecraft:dead_horn_coral",
				"minecraft:vex_armor_trim_smithing_template",
				"minecraft:purple_terracotta",
				"minecraft:blue_stained_glass_pane",
				"minecraft:magenta_glazed_terracotta",
				"minecraft:cut_sandstone",
				"minecraft:cut_copper_stairs",
				"minecraft:stripped_crimson_stem",
				"minecraft:oak_slab",
				"minecraft:sea_pickle",
				"minecraft:oxidized_chiseled_copper",
				"minecraft:cyan_bed",
				"minecraft:prize_pottery_sherd",
				"minecraft:red_nether_brick_wall",
				"minecraft:waxed_oxidized_copper_grate",
				"minecraft:warped_shelf",
				"minecraft:cookie",
				"minecraft:jungle_door",
				"minecraft:tube_coral_block",
				"minecraft:crimson_nylium",
				"minecraft:granite_wall",
				"minecraft:calibrated_sculk_sensor",
				"minecraft:potion",
				"minecraft:cracked_deepslate_tiles",
				"minecraft:crafter",
				"minecraft:beetroot_soup",
				"minecraft:blue_concrete_powder",
				"minecraft:cracked_polished_blackstone_bricks",
				"minecraft:deepslate_bricks",
				"minecraft:waxed_exposed_copper_door",
				"minecraft:oak_wood",
				"minecraft:acacia_fence",
				"minecraft:leather_leggings",
				"minecraft:stripped_acacia_wood",
				"minecraft:bolt_armor_trim_smithing_template",
				"minecraft:sea_lantern",
				"minecraft:dead_tube_coral_fan",
				"minecraft:oxeye_daisy",
				"minecraft:brown_mushroom_block",
				"minecraft:lime_shulker_box",
				"minecraft:carved_pumpkin",
				"minecraft:smooth_sandstone",
				"minecraft:crimson_stem",
				"minecraft:jungle_stairs",
				"minecraft:exposed_copper_door",
				"minecraft:skeleton_skull",
				"minecraft:pink_carpet",
				"minecraft:raw_copper_block",
				"minecraft:mangrove_trapdoor",
				"minecraft:mossy_cobblestone_wall",
				"minecraft:acacia_log",
				"minecraft:saddle",
				"minecraft:gray_stained_glass_pane",
				"minecraft:open_eyeblossom",
				"minecraft:magenta_bed",
				"minecraft:bubble_coral",
				"minecraft:oxidized_copper_bulb",
				"minecraft:axolotl_bucket",
				"minecraft:magenta_shulker_box",
				"minecraft:light_blue_concrete",
				"minecraft:flint",
				"minecraft:flowering_azalea",
				"minecraft:wooden_shovel",
				"minecraft:blackstone",
				"minecraft:waxed_copper_golem_statue",
				"minecraft:twisting_vines",
				"minecraft:music_disc_ward",
				"minecraft:crimson_door",
				"minecraft:iron_horse_armor",
				"minecraft:jungle_hanging_sign",
				"minecraft:redstone_torch",
				"minecraft:wither_rose",
				"minecraft:waxed_weathered_copper",
				"minecraft:disc_fragment_5",
				"minecraft:bamboo_block",
				"minecraft:pale_oak_leaves",
				"minecraft:sculk_catalyst",
				"minecraft:copper_block",
				"minecraft:angler_pottery_sherd",
				"minecraft:chiseled_red_sandstone",
				"minecraft:end_crystal",
				"minecraft:polished_diorite",
				"minecraft:warped_stairs",
				"minecraft:daylight_detector",
				"minecraft:green_concrete",
				"minecraft:dead_horn_coral_fan",
				"minecraft:purple_bed",
				"minecraft:chest",
				"minecraft:minecart",
				"minecraft:azalea_leaves",
				"minecraft:mud_brick_slab",
				"minecraft:birch_log",
				"minecraft:white_stained_glass_pane",
				"minecraft:bricks",
				"minecraft:deepslate_emerald_ore",
				"minecraft:heavy_weighted_pressure_plate",
				"minecraft:end_rod",
				"minecraft:crimson_hyphae",
				"minecraft:diamond_ore",
				"minecraft:netherite_upgrade_smithing_template",
				"minecraft:sunflower",
				"minecraft:soul_campfire",
				"minecraft:waxed_oxidized_cut_copper_slab",
				"minecraft:light_blue_stained_glass",
				"minecraft:spruce_boat",
				"minecraft:light_blue_candle",
				"minecraft:tall_grass",
				"minecraft:white_concrete_powder",
				"minecraft:moss_block",
				"minecraft:acacia_boat",
				"minecraft:birch_trapdoor",
				"minecraft:oak_log",
				"minecraft:weathered_copper_lantern",
				"minecraft:light_gray_concrete",
				"minecraft:pink_concrete_powder",
				"minecraft:white_bundle",
				"minecraft:green_stained_glass",
				"minecraft:clay_ball",
				"minecraft:field_masoned_banner_pattern",
				"minecraft:brick",
				"minecraft:deepslate_coal_ore",
				"minecraft:exposed_copper_chest",
				"minecraft:black_harness",
				"minecraft:redstone_ore",
				"minecraft:comparator",
				"minecraft:white_candle",
				"minecraft:orange_shulker_box",
				"minecraft:smooth_stone",
				"minecraft:stick",
				"minecraft:oak_planks",
				"minecraft:orange_candle",
				"minecraft:netherite_chestplate",
				"minecraft:blue_terracotta",
				"minecraft:mangrove_propagule",
				"minecraft:note_block",
				"minecraft:dead_brain_coral_block",
				"minecraft:cut_sandstone_slab",
				"minecraft:netherite_axe",
				"minecraft:prismarine_brick_stairs",
				"minecraft:netherrack",
				"minecraft:white_dye",
				"minecraft:acacia_slab",
				"minecraft:chiseled_nether_bricks",
				"minecraft:leather_helmet",
				"minecraft:end_stone_brick_stairs",
				"minecraft:glow_ink_sac",
				"minecraft:waxed_exposed_copper_trapdoor",
				"minecraft:rabbit_foot",
				"minecraft:cyan_shulker_box",
				"minecraft:red_glazed_terracotta",
				"minecraft:mojang_banner_pattern",
				"minecraft:resin_brick_slab",
				"minecraft:oxidized_copper_bars",
				"minecraft:deepslate_copper_ore",
				"minecraft:polished_deepslate_wall",
				"minecraft:wet_sponge",
				"minecraft:orange_concrete",
				"minecraft:lime_carpet",
				"minecraft:spire_armor_trim_smithing_template",
				"minecraft:copper_axe",
				"minecraft:netherite_ingot",
				"minecraft:prismarine_crystals",
				"minecraft:magenta_candle",
				"minecraft:cyan_banner",
				"minecraft:glass_bottle",
				"minecraft:cracked_stone_bricks",
				"minecraft:diamond_nautilus_armor",
				"minecraft:orange_carpet",
				"minecraft:mossy_cobblestone_slab",
				"minecraft:waxed_weathered_lightning_rod",
				"minecraft:orange_dye",
				"minecraft:waxed_weathered_copper_golem_statue",
				"minecraft:spore_blossom",
				"minecraft:gold_block",
				"minecraft:mud_bricks",
				"minecraft:burn_pottery_sherd",
				"minecraft:music_disc_far",
				"minecraft:sugar_cane",
				"minecraft:resin_brick_stairs",
				"minecraft:smooth_red_sandstone_stairs",
				"minecraft:tuff_brick_stairs",
				"minecraft:chiseled_tuff_bricks",
				"minecraft:polished_basalt",
				"minecraft:polished_tuff_stairs",
				"minecraft:ominous_trial_key",
				"minecraft:smooth_quartz_slab",
				"minecraft:blue_egg",
				"minecraft:spyglass",
				"minecraft:polished_blackstone_brick_stairs",
				"minecraft:white_bed",
				"minecraft:gray_wool",
				"minecraft:red_dye",
				"minecraft:brown_banner",
				"minecraft:music_disc_creator_music_box",
				"minecraft:mangrove_sign",
				"minecraft:skull_banner_pattern",
				"minecraft:wither_skeleton_skull",
				"minecraft:leather_horse_armor",
				"minecraft:lily_of_the_valley",
				"minecraft:weathered_lightning_rod",
				"minecraft:pale_oak_hanging_sign",
				"minecraft:dark_oak_leaves",
				"minecraft:wooden_sword",
				"minecraft:dead_horn_coral_block",
				"minecraft:copper_ingot",
				"minecraft:cyan_carpet",
				"minecraft:bordure_indented_banner_pattern",
				"minecraft:waxed_cut_copper_slab",
				"minecraft:painting",
				"minecraft:purple_stained_glass_pane",
				"minecraft:experience_bottle",
				"minecraft:pink_shulker_box",
				"minecraft:deepslate_brick_slab",
				"minecraft:green_shulker_box",
				"minecraft:oak_hanging_sign",
				"minecraft:granite_stairs",
				"minecraft:music_disc_strad",
				"minecraft:brick_wall",
				"minecraft:rotten_flesh",
				"minecraft:bamboo_slab",
				"minecraft:brown_shulker_box",
				"minecraft:amethyst_shard",
				"minecraft:clock",
				"minecraft:waxed_copper_door",
				"minecraft:green_dye",
				"minecraft:furnace",
				"minecraft:redstone_lamp",
				"minecraft:written_book",
				"minecraft:spruce_chest_boat",
				"minecraft:iron_ingot",
				"minecraft:gray_stained_glass",
				"minecraft:copper_torch",
				"minecraft:weathered_copper_trapdoor",
				"minecraft:glass_pane",
				"minecraft:lapis_ore",
				"minecraft:ghast_tear",
				"minecraft:anvil",
				"minecraft:candle",
				"minecraft:oxidized_copper_chain",
				"minecraft:coast_armor_trim_smithing_template",
				"minecraft:splash_potion",
				"minecraft:lime_bundle",
				"minecraft:warped_planks",
				"minecraft:mangrove_boat",
				"minecraft:chiseled_sandstone",
				"minecraft:cyan_dye",
				"minecraft:cyan_bundle",
				"minecraft:music_disc_stal",
				"minecraft:waxed_chiseled_copper",
				"minecraft:deepslate",
				"minecraft:copper_nugget",
				"minecraft:pufferfish",
				"minecraft:waxed_weathered_copper_chest",
				"minecraft:black_banner",
				"minecraft:blue_ice",
				"minecraft:deepslate_brick_wall",
				"minecraft:weathered_cut_copper",
				"minecraft:cobbled_deepslate",
				"minecraft:nether_brick_stairs",
				"minecraft:waxed_exposed_cut_copper_slab",
				"minecraft:ice",
				"minecraft:sandstone_wall",
				"minecraft:poppy",
				"minecraft:brain_coral",
				"minecraft:mangrove_leaves",
				"minecraft:chainmail_leggings",
				"minecraft:magenta_banner");

		// A HashSet of both lists makes each membership test in the loop below constant time
		// instead of a scan over both lists.
		Set<Item> knownItems = new HashSet<>(items);
		knownItems.addAll(collectedItemsList);

		List<Item> added = new ArrayList<>();
		for (String id : newItems) {
			Item item = resolveSavedItem(id);
			if (item != null
					&& !blockedItems.contains(item.toString())
					&& !knownItems.contains(item)) {
				items.add(item);
				added.add(item);
			}
		}

		// Only the total grows; the counter is unchanged. For example, 1400 known items plus 31
		// that all resolve gives maxItems 1431, and the bar then reads collected/1431.
		maxItems += added.size();

		// Re-shuffle remaining items with world seed, preserving current item
		Item currentItem = (!items.isEmpty() && !isFinished()) ? items.getFirst() : null;
		// The shuffle uses a Random seeded with the overworld seed, so the same list contents in
		// the same order always give the same permutation for a given world. requireNonNull throws
		// if the overworld is not loaded. The head captured just above is moved back to the front
		// afterwards, so the item players are currently looking for does not change; it is
		// captured only while the list is non-empty and not finished.
		Collections.shuffle(items,
				new Random(Objects.requireNonNull(server.getLevel(Level.OVERWORLD)).getSeed()));
		if (currentItem != null) {
			// remove(Object) takes out the first occurrence, which is the only one because the
			// known-pool check prevents duplicates. addFirst then puts it back at index 0.
			items.remove(currentItem);
			items.addFirst(currentItem);
		}

		boolean finishedItemsChanged = false;
		for (String id : finishedItems) {
			Item item = resolveSavedItem(id);
			// contains here scans both lists linearly rather than using knownItems, so items added
			// by the first loop are also seen, and an id listed twice is only appended once.
			if (item != null && !items.contains(item) && !collectedItemsList.contains(item)) {
				collectedItemsList.add(item);
				finishedItemsChanged = true;
			}
		}

		if (finishedItemsChanged) {
			// The file is rewritten only when the collected list changed in this call.
			saveData(server);
		}

		LOGGER.info("Manually updated with {} new items: {}", added.size(), added);
		// The caller gets the count of items added to the remaining list. Finished-list changes
		// are not included, so the result can be 0 even when a save happened.
		return added.size();
	}

	/**
	 * Finished means the counter has reached the total. Skips and collections both raise
	 * collected_items, each only when it takes an item off the list.
	 */
	private static boolean isFinished() {
		// For example, 1431 collected out of 1431 is finished. A version update that raises
		// maxItems after completion makes this false again.
		return collected_items >= maxItems;
	}

	// -----------------------------------------------------------------------
	// Version comparison helpers
	//
	// Strategy:
	//   • Old-style "1.x" versions are always older than versions with any
	//     other major number
	//   • Otherwise compare numeric components, missing ones counting as 0,
	//     so "1.21" < "1.21.1"
	//   • Anything that can't be parsed throws IllegalArgumentException
	// -----------------------------------------------------------------------

	/**
	 * Returns negative if a < b, 0 if equal, positive if a > b.
	 * Comparison is numeric, component by component. If exactly one of the
	 * versions has major number 1, that one is older regardless of the rest.
	 */
	static int compareVersions(String a, String b) {
		// For example, comparing "2.1" with "1.9" gives aOld false and bOld true, so the result is
		// 1 before any components are compared. "2.1" against "2.0.5" pads the first to [2,1,0]
		// and returns 1 at index 1.
		int[] pa = parseVersion(a);
		int[] pb = parseVersion(b);

		boolean aOld = pa[0] == 1; // old-style "1.x" version
		boolean bOld = pb[0] == 1;

		// Old-style versions are always older than new-style ones
		if (aOld && !bOld) return -1;
		if (!aOld && bOld) return 1;

		// The loop runs to the longer length, and components past the end of the shorter array
		// count as 0. This is why "1.21" and "1.21.0" compare equal.
		int len = Math.max(pa.length, pb.length);
		for (int i = 0; i < len; i++) {
			int va = i < pa.length ? pa[i] : 0;
			int vb = i < pb.length ? pb[i] : 0;
			// Integer.compare gives a sign only, so callers must test with < 0 or > 0 rather than
			// for a specific number.
			if (va != vb) return Integer.compare(va, vb);
		}
		return 0;
	}

	/**
	 * Parses a version string of the form "x.y" or "x.y.z" into numeric
	 * components. Throws IllegalArgumentException for anything else.
	 */
	private static int[] parseVersion(String version) {
		if (version == null) throw new IllegalArgumentException("null version");
		// The regex dot is escaped, so splitting is on literal dots. split drops trailing empty
		// strings, so "1.21." parses as [1,21]. "1..2" keeps an empty middle part, and parseInt
		// fails on it.
		String[] parts = version.trim().split("\\.");
		if (parts.length < 2 || parts.length > 3)
			throw new IllegalArgumentException("Unparseable version: " + version);
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			// parseInt throws NumberFormatException for a part like "4-rc1". That exception is a
			// subclass of IllegalArgumentException, so handleVersionCheck's catch covers it as
			// well as the length check above.
			result[i] = Integer.parseInt(parts[i].trim());
		}
		return result;
	}

	// -----------------------------------------------------------------------
	// Save / load
	//
	// Item ids in save data may come from older mod/game versions. Never
	// trust arbitrary strings on load: always go through resolveSavedItem(),
	// which uses Identifier.parse and an explicit containsKey() check, so a
	// removed/renamed item can't crash Identifier parsing or registry lookup.
	// -----------------------------------------------------------------------

	/**
	 * Resolves a saved item id string (e.g. "minecraft:stone") against the
	 * *current* item registry, without assuming it still exists.
	 *
	 * Returns null if the id is unparseable or has no matching item in this
	 * version's registry (e.g. the item was renamed/removed in a newer game
	 * version than the one the save was written with).
	 */
	private static Item resolveSavedItem(String id) {
		Identifier identifier;
		try {
			// Identifier.parse rejects ids with characters it does not allow. Any exception is
			// caught, because the string may come from an old or edited save or from the
			// hard-coded update lists.
			identifier = Identifier.parse(id);
		} catch (Exception e) {
			LOGGER.warn("loadData: could not parse item id '{}' from save: {}", id, e.getMessage());
			return null;
		}
		// Existence is checked before getValue, so an absent id yields null here instead of
		// whatever the registry hands back for an unknown key.
		if (!BuiltInRegistries.ITEM.containsKey(identifier)) {
			LOGGER.warn("loadData: item id '{}' from save is not a known item in this registry", id);
			return null;
		}
		return BuiltInRegistries.ITEM.getValue(identifier);
	}

	/**
	 * The whole state is written as one line of ten fields joined by ';': started,
	 * collected_items, maxItems, days, hours, min, sec, the remaining ids comma-joined, the game
	 * version name, and the collected ids comma-joined. An example is
	 * "true;2;1400;0;1;5;9;minecraft:stone,minecraft:dirt;" followed by the version name, ";" and
	 * "minecraft:egg". Registry ids cannot contain ';' or ',', so the separators stay unambiguous.
	 */
	public static synchronized void saveData(MinecraftServer server) {
		try {
			StringBuilder builder = new StringBuilder();
			for (Item item : items) {
				// getKey yields the registry Identifier, whose string form "namespace:path" is
				// what resolveSavedItem parses back.
				builder.append(BuiltInRegistries.ITEM.getKey(item)).append(",");
			}
			if (!items.isEmpty()) {
				// Cuts the trailing comma. An empty list leaves an empty field, which loadData
				// recognises with isEmpty and skips.
				builder.setLength(builder.length() - 1);
			}

			StringBuilder collectedBuilder = new StringBuilder();
			for (Item item : collectedItemsList) {
				collectedBuilder.append(BuiltInRegistries.ITEM.getKey(item)).append(",");
			}
			if (!collectedItemsList.isEmpty()) {
				collectedBuilder.setLength(collectedBuilder.length() - 1);
			}

			Path path = AllItems.getSavePath(server);
			// Creates the world folder if it is missing; it does nothing when the folder exists.
			Files.createDirectories(path.getParent());
			// Field order here must match the fixed indices loadData reads, with parts[7] the
			// remaining list, parts[8] the version and parts[9] the collected list.
			String data = AllItems.started
					+ ";" + AllItems.collected_items
					+ ";" + AllItems.maxItems
					+ ";" + AllItems.days
					+ ";" + AllItems.hours
					+ ";" + AllItems.min
					+ ";" + AllItems.sec
					+ ";" + builder
					+ ";" + AllItems.getCurrentGameVersion()
					+ ";" + collectedBuilder;
			// The file is overwritten in full on each call. The timer thread calls this once a
			// second while the clock runs; the class lock keeps the lists from changing while they
			// are written, and saves from the two threads from interleaving.
			Files.write(path, data.getBytes());
		} catch (IOException e) {
			LOGGER.error("Failed to save timer state", e);
		}
	}

	/**
	 * Runs on the server thread once the server has started, without taking the class lock. At
	 * that point no clock thread exists for this server, because the stopping handler ended the
	 * last one, and this method starts a new one itself at the end when the save says started.
	 */
	public static void loadData(MinecraftServer server) {
		Path path = AllItems.getSavePath(server);
		// With no file, for example in a new world, the state is left as the stopping handler or
		// class loading left it. The game then begins only when startGame is called from
		// elsewhere.
		if (!Files.exists(path)) {
			return;
		}
		try {
			String content = Files.readString(path);
			// A limit of -1 keeps trailing empty fields, so a save ending in ";" (empty collected
			// list) still has 10 parts instead of 9 and takes the full-format branch.
			String[] parts = content.split(";", -1);
			String savedVersion = null;
			// The format is chosen by field count: 10 is the full format, 8 has no version or
			// collected list, and 7 holds the timer only. Any other count changes nothing, leaves
			// savedVersion null and skips the version check.
			if (parts.length == 10) {
				// New format: includes collected items
				started = Boolean.parseBoolean(parts[0]);
				// A NumberFormatException from any parseInt aborts the rest of the load through
				// the catch below. Fields already assigned keep their new values, and the version
				// check and restart are skipped.
				collected_items = Integer.parseInt(parts[1]);
				maxItems = Integer.parseInt(parts[2]);
				days = Integer.parseInt(parts[3]);
				hours = Integer.parseInt(parts[4]);
				min = Integer.parseInt(parts[5]);
				sec = Integer.parseInt(parts[6]);
				items.clear();
				// "".split(",") returns one empty string rather than an empty array, hence this
				// guard. The isBlank check below also skips empty entries from doubled commas.
				if (!parts[7].isEmpty()) {
					String[] itemIds = parts[7].split(",");
					int unresolved = 0;
					for (String id : itemIds) {
						if (!id.isBlank()) {
							Item item = resolveSavedItem(id);
							if (item == null) {
								unresolved++;
							} else if (!blockedItems.contains(item.toString())) {
								items.add(item);
							}
						}
					}
					if (unresolved > 0) {
						LOGGER.warn("loadData: {} of {} remaining-item id(s) in the save could not be resolved "
								+ "and were dropped - the known-item pool is now smaller than the save intended, "
								+ "which can cause spurious 'new item' detection on the next version check", unresolved, itemIds.length);
					}
				}
				LOGGER.info("loadData: loaded {} remaining items from save", items.size());
				// A blank version field becomes null, which skips the version check below.
				savedVersion = parts[8].isBlank() ? null : parts[8];
				collectedItemsList.clear();
				if (!parts[9].isEmpty()) {
					String[] collectedIds = parts[9].split(",");
					int unresolved = 0;
					for (String id : collectedIds) {
						if (!id.isBlank()) {
							Item item = resolveSavedItem(id);
							if (item == null) {
								unresolved++;
							} else {
								// The collected list is not filtered by blockedItems, so
								// everything that was recorded as taken stays recorded.
								collectedItemsList.add(item);
							}
						}
					}
					if (unresolved > 0) {
						LOGGER.warn("loadData: {} of {} collected-item id(s) in the save could not be resolved "
								+ "and were dropped - the known-item pool is now smaller than the save intended, "
								+ "which can cause spurious 'new item' detection on the next version check", unresolved, collectedIds.length);
					}
				}
				LOGGER.info("loadData: loaded {} collected items from save", collectedItemsList.size());
			} else if (parts.length == 8) {
				// Save format without collected items
				started = Boolean.parseBoolean(parts[0]);
				// No version field exists in this format, so savedVersion stays null and no
				// version check runs. collectedItemsList is not touched, so it keeps whatever it
				// held, which is empty after a stop or a fresh start.
				collected_items = Integer.parseInt(parts[1]);
				maxItems = Integer.parseInt(parts[2]);
				days = Integer.parseInt(parts[3]);
				hours = Integer.parseInt(parts[4]);
				min = Integer.parseInt(parts[5]);
				sec = Integer.parseInt(parts[6]);
				items.clear();
				if (!parts[7].isEmpty()) {
					String[] itemIds = parts[7].split(",");
					for (String id : itemIds) {
						if (!id.isBlank()) {
							Item item = resolveSavedItem(id);
							if (item != null && !blockedItems.contains(item.toString())) {
								items.add(item);
							}
						}
					}
				}
			} else if (parts.length == 7) {
				// Older save format (timer state only)
				started = Boolean.parseBoolean(parts[0]);
				// Only the timer state is restored here and items stays as it was. If started is
				// true, startGame finds the list empty and rebuilds it with shuffleItems, which
				// drops collected_items entries from the head.
				collected_items = Integer.parseInt(parts[1]);
				maxItems = Integer.parseInt(parts[2]);
				days = Integer.parseInt(parts[3]);
				hours = Integer.parseInt(parts[4]);
				min = Integer.parseInt(parts[5]);
				sec = Integer.parseInt(parts[6]);
			}
			LOGGER.info("loadData: parsed {} fields, savedVersion={}, currentVersion={}",
					parts.length, savedVersion, AllItems.getCurrentGameVersion());
			// The version check runs before the clock restarts, so the first timer tick already
			// shows the updated list and total.
			if (savedVersion != null) {
				handleVersionCheck(server, savedVersion);
			} else {
				LOGGER.warn("loadData: no saved version found in save file, skipping version check");
			}
			if (started) {
				// force is true because started was just read as true from the save, which would
				// otherwise make startGame return at once. It still returns if a clock thread is
				// alive.
				AllItems.startGame(server, true);
			}
		} catch (IOException | NumberFormatException e) {
			// Only I/O and number-format errors are caught here. Other exceptions, such as a
			// missing overworld in requireNonNull during the version check or a restart, propagate
			// to the event caller.
			LOGGER.error("Failed to load timer state", e);
		}
	}

	/**
	 * Handles the version check that runs when loading a save.
	 *
	 * If the current game version is OLDER than the saved one a warning is
	 * broadcast to all online players but nothing else happens — the save
	 * data is left untouched.
	 *
	 * If the current game version is NEWER (identical versions return early)
	 * items not yet known from the save are added, the remaining items are
	 * reshuffled with the world seed and the save is flushed so the updated
	 * collection list is persisted immediately.
	 *
	 * If versions cannot be compared (e.g. a format that does not follow the
	 * x.y[.z] scheme), the update is applied EXACTLY AS IF the current version
	 * was newer and a warning is broadcast to let players know they should
	 * verify the comparison themselves.
	 */
	private static void handleVersionCheck(MinecraftServer server, String savedVersion) {
		String currentVersion = getCurrentGameVersion();
		LOGGER.info("handleVersionCheck: comparing saved='{}' vs current='{}'", savedVersion, currentVersion);
		// An exact string match short-circuits everything, so an unchanged version never
		// reshuffles the list.
		if (currentVersion.equals(savedVersion)) {
			LOGGER.info("handleVersionCheck: versions are identical, nothing to do");
			return;
		}

		// Determine ordering — fall through to "treat as newer" if unparseable
		boolean comparable = true;
		// Left at 1 when the comparison fails, so the code below takes the "newer" path. For
		// example, current "2.1" and saved "1.9" gives 1, and the items not yet known are added.
		int comparison = 1; // default: treat as newer (try to add new items)
		try {
			comparison = compareVersions(currentVersion, savedVersion);
			LOGGER.info("handleVersionCheck: compareVersions result = {}", comparison);
		} catch (IllegalArgumentException e) {
			comparable = false;
			// A NumberFormatException from parseVersion also lands here, being an
			// IllegalArgumentException.
			comparison = 1;
			LOGGER.warn("Could not compare versions '{}' (current) and '{}' (saved): {}",
					currentVersion, savedVersion, e.getMessage());
		}

		// ── Older version: warn only, do not touch anything ──────────────────────
		if (comparison < 0) {
			// A downgrade only sends a warning; lists, totals and the save file are left
			// untouched. The saved version is also not rewritten until the next saveData call.
			LOGGER.info("handleVersionCheck: current version is OLDER than saved version, broadcasting warning only");
			AllItems.broadcast(server, Component.translatable("warning.all_items.version_older", savedVersion, currentVersion));
			return;
		}

		// ── Newer (or uncomparable): add new items ───────────────────────────────
		if (!comparable) {
			// Uncomparable versions get this warning in addition to the same item additions a
			// newer version receives.
			AllItems.broadcast(server, Component.translatable("warning.all_items.version_uncomparable", savedVersion, currentVersion));
		}

		// Items from both lists count as known, so neither remaining nor collected items come back
		// as new.
		Set<Item> knownItems = new HashSet<>(items);
		knownItems.addAll(collectedItemsList);
		LOGGER.info("handleVersionCheck: known item pool size = {} (remaining={}, collected={})",
				knownItems.size(), items.size(), collectedItemsList.size());

		List<Item> newItems = new ArrayList<>();
		// The whole registry is scanned with the same two filters shuffleItems uses, the blocked
		// ids and the "spawn_egg" substring. Anything else not in the known pool counts as new,
		// including items from any namespace.
		for (Item item : BuiltInRegistries.ITEM) {
			if (!blockedItems.contains(item.toString())
					&& !item.toString().contains("spawn_egg") // spawn eggs are excluded from progression
					&& !knownItems.contains(item)) {
				newItems.add(item);
			}
		}

		LOGGER.info("handleVersionCheck: found {} new item(s) not in known pool", newItems.size());
		// For example, if only 10 ids resolved from the save and the registry has 1400 eligible
		// items, 1390 "new" ones exceed the 10 known, and this warning is logged. The items are
		// still added.
		if (newItems.size() > knownItems.size()) {
			// Sanity-check: if the number of "new" items exceeds the number we
			// already know from the save, something is almost certainly wrong with
			// the save-loading above (e.g. most item ids failed to resolve) rather
			// than a genuine "version upgrade added this many at once" event.
			LOGGER.warn("handleVersionCheck: about to add {} 'new' item(s), which is MORE than the {} item(s) "
					+ "already known from the save. This usually means the save's item/collected-item lists were "
					+ "smaller than expected (e.g. corrupted or partially unresolved on load) rather than a genuine "
					+ "version upgrade with that many new items. Check the loadData warnings above before trusting this result.",
					newItems.size(), knownItems.size());
		}
		if (!newItems.isEmpty()) {
			items.addAll(newItems);
			// The total grows by the number added. The following shuffle reorders the whole
			// remaining list with the world seed and, unlike manuallyUpdate, does not hold the
			// current head in place, so the current target can change after an upgrade.
			maxItems += newItems.size();

			// Re-shuffle with world seed so new items are placed at a random position
			Collections.shuffle(items,
					new Random(Objects.requireNonNull(server.getLevel(Level.OVERWORLD)).getSeed()));
			LOGGER.info("handleVersionCheck: reshuffled {} remaining item(s) with the world seed after adding new items", items.size());

			// Saving at once stores the new lists together with the current version name, so the
			// next load returns early on the equality check.
			saveData(server);

			// Player-facing message only when versions are directly comparable
			if (comparable) {
				// Uncomparable versions already got their warning above, so only comparable
				// upgrades announce the count.
				AllItems.broadcast(server, Component.translatable("info.all_items.version_newer_items_added", savedVersion, currentVersion, newItems.size()));
			}

			LOGGER.info("Added {} new items to the collection list after version change ({} -> {}): {}",
					newItems.size(), savedVersion, currentVersion, newItems);
		} else {
			LOGGER.info("handleVersionCheck: no new items found, nothing added");
		}
	}

	// -----------------------------------------------------------------------
	// Broadcasting
	//
	// If a broadcast is attempted while nobody is online (e.g. the version
	// check runs on server start, before any player can connect), the message
	// is queued and delivered as soon as the next player joins.
	// -----------------------------------------------------------------------

	private static final List<Component> pendingBroadcasts = Collections.synchronizedList(new ArrayList<>());

	/**
	 * The plain text is always logged. With nobody online, the message is queued for the join
	 * handler to deliver. pendingBroadcasts is a synchronized list, so add is safe from any
	 * thread, while iterating it needs the list's own lock, as the join handler takes.
	 */
	private static void broadcast(MinecraftServer server, Component message) {
		LOGGER.info(message.getString());
		List<ServerPlayer> onlinePlayers = server.getPlayerList().getPlayers();
		if (onlinePlayers.isEmpty()) {
			pendingBroadcasts.add(message);
		} else {
			for (ServerPlayer player : onlinePlayers) {
				player.sendSystemMessage(message, false);
			}
		}
	}

	// -- Initializer
	@Override
	public void onInitialize() {
		// Commands are registered before any event handler, and all handlers only act once the
		// server fires the events.
		ModCommands.registerModCommands();

		ServerLifecycleEvents.SERVER_STARTED.register(AllItems::loadData);

		// END_LEVEL_TICK fires once per loaded level each tick, and world.players() holds only
		// that level's players, so each player is checked once per tick by the level they are in.
		ServerTickEvents.END_LEVEL_TICK.register((ServerLevel world) -> {
			// Nothing happens before the game starts or after every item is taken.
			if (!started || items.isEmpty()) return;
			for (ServerPlayer player : world.players()) {
				Component collectedItemText = null;
				String link = null;
				// Only the selected hotbar stack counts. Items are single registry instances, so
				// == identifies the item kind regardless of count or components.
				ItemStack stack = player.getInventory().getSelectedItem();
				Item held = stack.getItem();
				// The list is checked again for emptiness because an earlier player in this same
				// loop may have taken the last item. When two players hold the target in one tick,
				// the first in iteration order collects it and the next is compared against the
				// new head.
				if (!blockedItems.contains(held.toString())
						&& !items.isEmpty()
						&& stack.getItem() == items.getFirst()) {
					// Both the player's name and the item name are coloured gold before being
					// placed into the translated notification.
					Component collector = player.getDisplayName().copy().withColor(TextColor.GOLD);
					Component collectedItem = Component.translatable(stack.getItem().getDescriptionId()).copy().withColor(TextColor.GOLD);
					collectedItemText = Component.translatable("notification.all_items.collected_item", collector, collectedItem);
					// The counter, the collected list and the head removal change together, under the
					// lock the timer thread holds while it saves, so collected_items stays equal to the
					// length of collectedItemsList when a run starts from nothing.
					synchronized (AllItems.class) {
						// The counter rises by one each time exactly one item moves from the head
						// of items to the end of collectedItemsList.
						collected_items++;
						collectedItemsList.add(items.getFirst());
						items.removeFirst();
					}
					// No next item to link to once the last one is collected
					link = items.isEmpty() ? null : AllItems.getObtainingLink();
					LOGGER.info("Collected {} by {}", stack.getItem(), player.getGameProfile().name());
				}
				// Both the notice and the link go only to the player who collected; other players
				// learn of it through the boss bars on the next timer second.
				if (collectedItemText != null) {
					player.sendSystemMessage(collectedItemText, false);
					if (link != null) {
						// A copy is needed because link is reassigned above, and the lambda may
						// only capture an effectively final variable.
						String finalLink = link;
						Component howToObtainNextItem = Component.translatable("command.all_items.obtaining_next").withStyle(
								style -> style.withClickEvent(new ClickEvent.OpenUrl(URI.create(finalLink)))
										.withUnderlined(true)
						);
						player.sendSystemMessage(howToObtainNextItem, false);
					}
				}
			}
		});

		// Runs on the server thread while the server shuts down. The save file is not written
		// here; it holds whatever the last saveData call wrote.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			// Setting started to false ends the timer loop, and interrupt wakes it from its sleep.
			// It is set under the timer's lock, so a second already running saves first and none
			// runs after it. State is cleared so that a different world loaded in the same process
			// starts fresh from its own save.
			synchronized (AllItems.class) {
				started = false;
			}
			if (timerThread != null && timerThread.isAlive()) {
				// The interrupt makes Thread.sleep throw, so the thread returns at once instead of
				// finishing its second. Clearing the reference lets the next startGame create a
				// new thread.
				timerThread.interrupt();
				timerThread = null;
			}
			collected_items = 0;
			days = 0;
			hours = 0;
			min = 0;
			sec = 0;
			items.clear();
			collectedItemsList.clear();
			AllItems.collectedItemsBossbar.removeAllPlayers();
		});

		// Joining players get the counter bar only after the game has started; the timer loop adds
		// them to both bars on its next second anyway.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Only show the bossbar once the game has started
			if (started) {
				AllItems.collectedItemsBossbar.addPlayer(handler.getPlayer());
			}
			// The emptiness check outside the lock only avoids taking it when nothing is queued.
			// Delivery and clear happen under the list's own lock, so all queued messages go to
			// the first player who joins and are then discarded.
			if (!pendingBroadcasts.isEmpty()) {
				ServerPlayer player = handler.getPlayer();
				synchronized (pendingBroadcasts) {
					for (Component message : pendingBroadcasts) {
						player.sendSystemMessage(message, false);
					}
					pendingBroadcasts.clear();
				}
			}
		});
	}

	/**
	 * force lets loadData restart a game whose saved flag is already true. Without force, a second
	 * start request returns while the game runs. The live-thread check keeps it to one clock in
	 * either case.
	 */
	public static void startGame(MinecraftServer server, boolean force) {
		if (!force && started) return;
		if (timerThread != null && timerThread.isAlive()) return;
		started = true;

		System.out.println(AllItems.maxItems);
		System.out.println(AllItems.collected_items);
		// An empty list means a fresh game or a save without one, so the seeded list is built
		// here.
		if (AllItems.items.isEmpty()) {
			AllItems.shuffleItems(server);
		}

		// Loops while started is true, doing one step about every second. The sleep comes before
		// the step, so the first step runs a second after the start.
		timerThread = new Thread(() -> {
			while (started) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// Restoring the interrupt flag before returning keeps the interruption visible
					// to anything checking the thread's status.
					Thread.currentThread().interrupt();
					return;
				}

				// Each second runs under the lock that saves and the changes to the lists take. A
				// stop that came while the thread slept has set started to false, so nothing more is
				// counted or saved.
				synchronized (AllItems.class) {
					// Checked again under the lock, because a stop may have come during the sleep.
					// This prevents a save or a count after the stopping handler has cleared the
					// state.
					if (!started) return;

					// The clock does not advance, and the state is not saved, while the server
					// reports itself paused or once the counter reaches the total. Saving every
					// second is what keeps the file current during play.
					if (!server.isPaused() && AllItems.collected_items < AllItems.maxItems) {
						sec++;
						// The carry cascades. For example, 0d 23h 59m 59s plus one second gives
						// sec 60, which becomes 0 and bumps min to 60, which becomes 0 and bumps
						// hours to 24, which becomes 0 and sets days to 1.
						if (sec >= 60) {
							sec = 0;
							min++;
							if (min >= 60) {
								min = 0;
								hours++;
								if (hours >= 24) {
									hours = 0;
									days++;
								}
							}
						}

						saveData(server);
					}

					// All items collected: switch everyone to spectator
					if (items.isEmpty()) {
						// While the game is finished this runs every second, so players who join
						// later are also set to spectator.
						collectedItemsBossbar.setName(Component.literal(maxItems  + "/" + maxItems));
						nextItemBossbar.setName(Component.translatable("bossbar.all_items.finished"));
						for (ServerPlayer player : server.getPlayerList().getPlayers()) {
							player.setGameMode(GameType.SPECTATOR);
						}
					} else {
						collectedItemsBossbar.setName(Component.translatable("bossbar.all_items.collected_items", collected_items, maxItems));
					}

					// sendSystemMessage with true shows the text in the action bar, which has to
					// be resent to stay visible.
					Component actionbarMessage = Component.translatable("actionbar.all_items.timer", days, hours, min, sec).withColor(TextColor.GOLD);

					for (ServerPlayer player : server.getPlayerList().getPlayers()) {
						player.sendSystemMessage(actionbarMessage, true);
						// Adding players every second picks up anyone who joined or changed
						// dimension since the last step.
						collectedItemsBossbar.addPlayer(player);
					}

					if (!items.isEmpty()) {
						// The float cast avoids integer division. For example, 350/1400 gives
						// 0.25, where int division would give 0.
						nextItemBossbar.setProgress(collected_items/(float) maxItems);
						Item nextItem = items.get(0);
						// Music discs also get the suffix of their id, with only the first letter
						// uppercased. For example, "minecraft:music_disc_cat" shows "Cat" and
						// "minecraft:music_disc_lava_chicken" shows "Lava_chicken".
						if (nextItem.toString().contains("minecraft:music_disc_")) {
							String raw = nextItem.toString().replace("minecraft:music_disc_", "");
							String name = raw.substring(0, 1).toUpperCase() + raw.substring(1);
							Component musicDiscName = Component.translatable(nextItem.getDescriptionId())
									.append(" ").append(Component.literal(name));
							nextItemBossbar.setName(musicDiscName);
						} else {
							nextItemBossbar.setName(Component.translatable(nextItem.getDescriptionId()));
						}

						for (ServerPlayer player : server.getPlayerList().getPlayers()) {
							player.sendSystemMessage(actionbarMessage, true);
							nextItemBossbar.addPlayer(player);
						}
					}
				}
			}
		});
		timerThread.start();
	}

	/**
	 * Synchronized, so the timer's step cannot interleave with the change. The values are stored
	 * as given and saved at once, so a restart keeps them.
	 */
	public static synchronized void setGameTimer(MinecraftServer server, int d, int h, int m, int s) {
		days = d;
		hours = h;
		min = m;
		sec = s;
		saveData(server);
	}

	/**
	 * Appends to the list without clearing it; startGame calls it only when the list is empty. The
	 * permutation depends on the registry's iteration order and the world seed, so the same world
	 * always yields the same order.
	 */
	public static void shuffleItems(MinecraftServer server) {
		for (Item item : BuiltInRegistries.ITEM) {
			if (!blockedItems.contains(item.toString())
					// spawn eggs are excluded from progression
					&& !item.toString().contains("spawn_egg")) {
				items.add(item);
			}
		}
		// The total covers every eligible item, including those about to be removed below as
		// already collected.
		AllItems.maxItems = items.size();
		Collections.shuffle(items,
				new Random(Objects.requireNonNull(server.getLevel(Level.OVERWORLD)).getSeed()));

		// Drops as many heads as the saved counter says were collected. For example, with 1400
		// items and collected_items 5, the game resumes at the sixth item of the seeded order with
		// 1395 left.
		for (int i = 0; i < collected_items; i++) {
			items.removeFirst();
		}
		System.out.println("Shuffled items: " + items);
	}

	/**
	 * A skip counts like a collection: the head moves to the collected list and the counter rises.
	 * Nothing is saved here; the change reaches the file with the next saveData call.
	 */
	public static synchronized Component skipItem() {
		// With every item done there is no item left to name, and nothing is skipped
		Component skippedItem = items.isEmpty() ? Component.literal("")
				: Component.translatable(items.getFirst().getDescriptionId()).withColor(TextColor.GOLD);

		if (!items.isEmpty()) {
			collectedItemsList.add(items.getFirst());
			items.removeFirst();
			collected_items++;
		}
		LOGGER.info("HERE");
		return skippedItem;
	}


	/**
	 * Checks only the namespace prefix of the item's string form. The result is a boxed Boolean.
	 */
	public static Boolean isVanillaItem(Item item) {
		return item.toString().startsWith("minecraft:");
	}

	/**
	 * Reads the head of items, so the list must not be empty; the tick handler checks that before
	 * calling. For example, "minecraft:golden_apple" becomes "golden_apple", then the words
	 * "Golden" and "Apple" are joined with "_", and the result is placed into a page path followed
	 * by "#Obtaining".
	 */
	public static String getObtainingLink() {
		String englishName = items.getFirst().toString().replace("minecraft:", "");
		englishName = Arrays.stream(englishName.split("_"))
							.map(s -> s.substring(0, 1).toUpperCase() + s.substring(1))
							.collect(Collectors.joining("_"));
		return "https://minecraft.wiki/w/" + englishName + "#Obtaining";
	}

}
