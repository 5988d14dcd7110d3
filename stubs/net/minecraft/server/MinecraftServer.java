// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

/** A server on one world folder with one level, the overworld; start, join, tick, runCommand and stop are the host's part. */
public class MinecraftServer {
	private final Path worldFolder;
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final CommandSourceStack console = new CommandSourceStack(this);
	private volatile boolean paused;

	public MinecraftServer(Path worldFolder, long seed) {
		this.worldFolder = worldFolder;
		this.overworld = new ServerLevel(this, seed);
	}

	/** Loads the mods (once per JVM), has them register their commands, then fires SERVER_STARTED. */
	public void start() {
		FabricLoader.loadMods();
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext() {
		}, Commands.CommandSelection.DEDICATED);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	public ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		playerList.getPlayers().add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), new PacketSender() {
		}, this);
		return player;
	}

	/** One tick: the end of each level's tick. */
	public void tick() {
		// Only this event fires; a Fabric server also fires start and server-wide tick events.
		ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(overworld);
	}

	/** Runs a command line, with or without its "/", as the server console. */
	public int runCommand(String line) throws CommandSyntaxException {
		return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, console);
	}

	public void stop() {
		// SERVER_STOPPED never fires here.
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
	}

	public Path getWorldPath(LevelResource resource) {
		return worldFolder.resolve(resource.id()).normalize();
	}

	public ServerLevel getLevel(Identifier dimension) {
		// Other dimensions give null; the game also has the nether and the end.
		return Level.OVERWORLD.equals(dimension) ? overworld : null;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
}
