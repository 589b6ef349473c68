/*
 * Caps the maces on the server at five and keeps them out of storage. At the end of every server
 * tick, onServerTick pulls maces out of bundle and container components in each player's
 * inventories. It also empties mace slots of open screens that are not backed by class_1661 or
 * class_1731, and applies method_6976 to mace item entities. Then enforceMaceLimit clears every
 * stack past the fifth mace counted. Every 20 ticks it also scans block entities within 8 chunks
 * of each player, and all non-player inventory entities, handing maces to the nearest player or
 * dropping them; /maces reports the same counts.
 */
package de.lorlerex.fabric;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FiveMaceOnlyMod implements ModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("FiveMaceOnly");
	private static final int MAX_MACES = 5;
	/**
	 * A radius of 8 gives a 17 by 17 square, so each player scans up to 289 chunk positions, and a
	 * chunk near two players is scanned twice.
	 */
	private static final int CONTAINER_SCAN_RADIUS_CHUNKS = 8;
	/**
	 * Compared against squared distances, so 1024 means only players strictly closer than 32
	 * blocks can receive a returned mace.
	 */
	private static final double RETURN_RANGE_SQUARED = 1024.0;

	/**
	 * The only mutable state; counts calls to onServerTick and is reset at 20 to pace the
	 * container scan.
	 */
	private int tickCounter;

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(class_2170.method_9247("maces")
				.executes(context -> executeMaces(context.getSource())))
		);
		ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
		LOGGER.info("Five Mace Only Fabric mod enabled");
	}

	/**
	 * The total covers only player main inventories and ground item entities; maces held in
	 * containers, bundles or open screens are not counted. A line is printed only for each player
	 * with a positive count, and the fallback line only when neither players nor the ground hold
	 * any.
	 */
	private int executeMaces(class_2168 source) {
		MinecraftServer server = source.method_9211();
		int playerTotal = countPlayerMaces(server);
		int groundTotal = countGroundMaces(server);
		int total = playerTotal + groundTotal;
		source.method_9226(() -> class_2561.method_43470("§6--- Current Mace Holders (" + total + "/" + MAX_MACES + ") ---"), false);
		source.method_9226(() -> class_2561.method_43470("§7Credits: example_dev"), false);

		boolean foundAny = false;
		// Counts are recomputed here per player rather than reusing playerTotal, which holds only
		// the sum.
		for (class_3222 player : server.method_3760().method_14571()) {
			int count = countInventoryMaces(player.method_31548());
			if (count > 0) {
				foundAny = true;
				source.method_9226(() -> class_2561.method_43470("§e- " + player.method_5477().getString() + ": §f" + count), false);
			}
		}

		if (groundTotal > 0) {
			foundAny = true;
			source.method_9226(() -> class_2561.method_43470("§e- On the ground: §f" + groundTotal), false);
		}

		if (!foundAny) {
			source.method_9226(() -> class_2561.method_43470("§7Nobody has a mace right now."), false);
		}

		return Command.SINGLE_SUCCESS;
	}

	/**
	 * sanitizePlayers runs before enforceMaceLimit, so the limit counts inventories after nested
	 * maces have been extracted in the same tick.
	 */
	private void onServerTick(MinecraftServer server) {
		tickCounter++;
		sanitizePlayers(server);
		sanitizeGroundMaces(server);
		enforceMaceLimit(server);

		// With the reset to 0, the scan runs on the 20th, 40th, 60th call and so on, once every 20
		// ticks.
		if (tickCounter >= 20) {
			tickCounter = 0;
			sanitizeNearbyContainers(server);
		}
	}

	private void sanitizePlayers(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			// Both inventories use the player's block position, and the player is the owner who
			// receives anything extracted.
			sanitizeInventoryComponents(player.method_31548(), player, player.method_24515());
			sanitizeInventoryComponents(player.method_7274(), player, player.method_24515());
			sanitizeOpenScreen(player);
		}
	}

	private void sanitizeOpenScreen(class_3222 player) {
		// Slots backed by a class_1661 or a class_1731 crafting preview are skipped, so only the other
		// inventory shown on the open screen is emptied.
		for (class_1735 slot : player.field_7512.field_7761) {
			if (slot.field_7871 instanceof class_1661 || slot.field_7871 instanceof class_1731) {
				continue;
			}

			class_1799 stack = slot.method_7677();
			if (!stack.method_31574(class_1802.field_49814)) {
				continue;
			}

			// The slot is set to class_1799.field_8037 and removed is handed to giveBack, which
			// ignores empty stacks.
			class_1799 removed = stack.method_51164();
			slot.method_53512(class_1799.field_8037);
			giveBack(player, removed);
			player.method_7353(class_2561.method_43470("§cMaces cannot be stored. It was returned to your inventory."), false);
		}
	}

	private void sanitizeNearbyContainers(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			class_3218 world = player.method_51469();
			int centerChunkX = player.method_31476().field_9181;
			int centerChunkZ = player.method_31476().field_9180;

			for (int chunkX = centerChunkX - CONTAINER_SCAN_RADIUS_CHUNKS; chunkX <= centerChunkX + CONTAINER_SCAN_RADIUS_CHUNKS; chunkX++) {
				for (int chunkZ = centerChunkZ - CONTAINER_SCAN_RADIUS_CHUNKS; chunkZ <= centerChunkZ + CONTAINER_SCAN_RADIUS_CHUNKS; chunkZ++) {
					// Chunk positions for which method_21730 returns null are skipped instead of
					// loaded.
					class_2818 chunk = world.method_14178().method_21730(chunkX, chunkZ);
					if (chunk == null) {
						continue;
					}

					for (class_2586 blockEntity : chunk.method_12214().values()) {
						if (blockEntity instanceof class_1263 inventory) {
							sanitizeStorageInventory(inventory, server, world, blockEntity.method_11016());
						}
					}
				}
			}
		}

		for (class_3218 world : server.method_3738()) {
			// Entities are copied into a list first, because dropAt can spawn new item entities
			// while the loop is running.
			List<class_1297> snapshot = new ArrayList<>();
			world.method_27909().forEach(snapshot::add);
			for (class_1297 entity : snapshot) {
				// Players are excluded because sanitizePlayers already handles their inventories
				// every tick.
				if (entity instanceof class_1263 inventory && !(entity instanceof class_3222)) {
					sanitizeStorageInventory(inventory, server, world, entity.method_24515());
				}
			}
		}
	}

	private void sanitizeStorageInventory(class_1263 inventory, MinecraftServer server, class_3218 world, class_2338 pos) {
		// The receiver is chosen once per inventory; when it is null, every mace found goes to
		// dropAt instead.
		class_3222 receiver = findNearestPlayer(server, world, pos);

		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (stack.method_7960()) {
				continue;
			}

			List<class_1799> extracted = new ArrayList<>();
			extractStoredMaces(stack, extracted);
			// Nested maces are pulled out first. A slot that is itself a mace is then cleared and
			// its copy queued. Otherwise the slot is set again, which stores the rewritten
			// components. Example: a bundle with one mace and two other stacks yields one mace and
			// keeps a bundle of two.
			if (stack.method_31574(class_1802.field_49814)) {
				extracted.add(stack.method_7972());
				inventory.method_5447(slot, class_1799.field_8037);
			} else if (!extracted.isEmpty()) {
				inventory.method_5447(slot, stack);
			}

			for (class_1799 mace : extracted) {
				if (receiver != null) {
					giveBack(receiver, mace);
					// The message is sent once per extracted stack, so two maces give two
					// messages.
					receiver.method_7353(class_2561.method_43470("§cA stored mace was returned to your inventory."), false);
				} else {
					dropAt(world, pos, mace);
				}
			}
		}

		// Called once per inventory after the loop, even when nothing changed.
		inventory.method_5431();
	}

	/**
	 * Only maces nested inside a stack are removed here; a mace lying directly in a slot stays and
	 * is left to enforceMaceLimit.
	 */
	private void sanitizeInventoryComponents(class_1263 inventory, class_3222 owner, class_2338 pos) {
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (stack.method_7960()) {
				continue;
			}

			List<class_1799> extracted = new ArrayList<>();
			extractStoredMaces(stack, extracted);

			if (!extracted.isEmpty()) {
				inventory.method_5447(slot, stack);
				for (class_1799 mace : extracted) {
					giveBack(owner, mace);
				}
				owner.method_7353(class_2561.method_43470("§cMaces cannot be stored in bundles or containers."), false);
			}
		}

		inventory.method_5431();
	}

	/**
	 * The stack is changed in place and copies of nested maces are appended to extracted. An empty
	 * component is removed rather than kept empty. Example: a container holding a mace and one
	 * other stack gives one mace and a container of just the other stack.
	 */
	private void extractStoredMaces(class_1799 stack, List<class_1799> extracted) {
		class_9276 bundle = stack.method_58694(class_9334.field_49650);
		// A bundle is treated as changed when the kept list's size differs from method_57426;
		// bundles for which method_57429 holds are skipped.
		if (bundle != null && !bundle.method_57429()) {
			List<class_1799> remaining = new ArrayList<>();
			for (class_1799 bundledStack : bundle.method_59708()) {
				if (bundledStack.method_31574(class_1802.field_49814)) {
					extracted.add(bundledStack.method_7972());
				} else {
					remaining.add(bundledStack.method_7972());
				}
			}

			if (remaining.size() != bundle.method_57426()) {
				if (remaining.isEmpty()) {
					stack.method_57381(class_9334.field_49650);
				} else {
					stack.method_57379(class_9334.field_49650, new class_9276(remaining));
				}
			}
		}

		class_9288 container = stack.method_58694(class_9334.field_49622);
		if (container != null) {
			List<class_1799> remaining = new ArrayList<>();
			boolean changed = false;
			for (class_1799 containedStack : container.method_59715()) {
				if (containedStack.method_31574(class_1802.field_49814)) {
					extracted.add(containedStack.method_7972());
					changed = true;
				} else {
					remaining.add(containedStack.method_7972());
				}
			}

			if (changed) {
				if (remaining.isEmpty()) {
					stack.method_57381(class_9334.field_49622);
				} else {
					stack.method_57379(class_9334.field_49622, class_9288.method_57493(remaining));
				}
			}
		}
	}

	private void sanitizeGroundMaces(MinecraftServer server) {
		for (class_3218 world : server.method_3738()) {
			for (class_1297 entity : world.method_27909()) {
				if (entity instanceof class_1542 itemEntity && itemEntity.method_6983().method_31574(class_1802.field_49814)) {
					// Keep dropped maces from despawning
					itemEntity.method_6976();
				}
			}
		}
	}

	private void enforceMaceLimit(MinecraftServer server) {
		// One running total is kept across all players and then the ground. Example: player A
		// holds 3 and 2 (seen 5, kept). Player B then holds 1 (seen 6), so B's slot is cleared.
		// Any later mace, on the ground as well, is also removed, since seen only grows. Which
		// maces survive depends on iteration order.
		int seen = 0;
		for (class_3222 player : server.method_3760().method_14571()) {
			for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
				class_1799 stack = player.method_31548().method_5438(slot);
				if (!stack.method_31574(class_1802.field_49814)) {
					continue;
				}

				seen += stack.method_7947();
				// The whole stack is cleared even if it only partly exceeds the cap: a stack of 2
				// arriving at seen 4 makes 6 and is removed entirely.
				if (seen > MAX_MACES) {
					player.method_31548().method_5447(slot, class_1799.field_8037);
					player.method_7353(class_2561.method_43470("§cOnly " + MAX_MACES + " maces may exist on this server."), false);
					server.method_3760().method_43514(class_2561.method_43470("§6[Mace] §cAn extra mace was removed. (" + MAX_MACES + "/" + MAX_MACES + ")"), false);
				}
			}
		}

		for (class_3218 world : server.method_3738()) {
			for (class_1297 entity : world.method_27909()) {
				if (entity instanceof class_1542 itemEntity && itemEntity.method_6983().method_31574(class_1802.field_49814)) {
					seen += itemEntity.method_6983().method_7947();
					if (seen > MAX_MACES) {
						itemEntity.method_31472();
						server.method_3760().method_43514(class_2561.method_43470("§6[Mace] §cAn extra ground mace was removed. (" + MAX_MACES + "/" + MAX_MACES + ")"), false);
					}
				}
			}
		}
	}

	/**
	 * Sums countInventoryMaces over every player's main inventory.
	 */
	private int countPlayerMaces(MinecraftServer server) {
		int count = 0;
		for (class_3222 player : server.method_3760().method_14571()) {
			count += countInventoryMaces(player.method_31548());
		}
		return count;
	}

	private int countInventoryMaces(class_1263 inventory) {
		int count = 0;
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (stack.method_31574(class_1802.field_49814)) {
				count += stack.method_7947();
			}
		}
		return count;
	}

	private int countGroundMaces(MinecraftServer server) {
		int count = 0;
		for (class_3218 world : server.method_3738()) {
			for (class_1297 entity : world.method_27909()) {
				if (entity instanceof class_1542 itemEntity && itemEntity.method_6983().method_31574(class_1802.field_49814)) {
					count += itemEntity.method_6983().method_7947();
				}
			}
		}
		return count;
	}

	/**
	 * Players in other worlds are skipped by reference comparison. Distance is measured to the
	 * block's center, and because the search starts at RETURN_RANGE_SQUARED, null is returned when
	 * nobody is closer. Example: block (0,64,0) and a player at (10.5,64.5,0.5) give 100, which is
	 * under 1024.
	 */
	private class_3222 findNearestPlayer(MinecraftServer server, class_3218 world, class_2338 pos) {
		class_3222 nearest = null;
		double nearestDistance = RETURN_RANGE_SQUARED;
		for (class_3222 player : server.method_3760().method_14571()) {
			if (player.method_51469() != world) {
				continue;
			}

			double distance = player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearest = player;
			}
		}
		return nearest;
	}

	/**
	 * Empty stacks are ignored, so callers may pass a slot's cleared result without checking it.
	 */
	private void giveBack(class_3222 player, class_1799 stack) {
		if (!stack.method_7960()) {
			player.method_31548().method_7398(stack);
		}
	}

	private void dropAt(class_3218 world, class_2338 pos, class_1799 stack) {
		// Spawned at the block's horizontal center one block above pos, and given method_6976 like
		// other ground maces.
		class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, stack);
		item.method_6976();
		world.method_8649(item);
	}
}
