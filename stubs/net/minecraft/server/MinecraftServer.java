// Stand-in for Minecraft's MinecraftServer; it loads the mods too, as Fabric Loader does.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
	public final class_3218 overworld = new class_3218();
	public final class_3218 nether = new class_3218();
	private final class_3324 playerManager = new class_3324();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	static {
		try {
			// Runs only main entrypoints listed in fabric.mod.json, once per JVM when this class
			// loads; other entrypoint kinds are ignored, unlike Fabric Loader.
			InputStreamReader modJson = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"));
			for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load the mods", e);
		}
	}

	public MinecraftServer() {
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, class_2170.class_5364.DEDICATED);
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public Iterable<class_3218> method_3738() {
		return List.of(overworld, nether);
	}

	public class_3222 join(String name, class_3218 world, double x, double y, double z) {
		class_3222 player = new class_3222(world, name, x, y, z);
		playerManager.method_14571().add(player);
		world.method_8649(player);
		return player;
	}

	/**
	 * No start-tick event fires here, unlike Fabric.
	 */
	public void tick() {
		for (class_3218 world : method_3738()) {
			world.tick();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public void runCommand(String line, Consumer<String> console) {
		try {
			dispatcher.execute(line, new class_2168(this, text -> console.accept(text.getString())));
		} catch (IllegalArgumentException e) {
			console.accept(e.getMessage());
		}
	}
}
