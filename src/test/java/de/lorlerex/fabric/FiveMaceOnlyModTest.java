/*
 * Drives the mod through the stub server: each test places maces in inventories, containers, open
 * screens and worlds, runs server ticks, then checks the lines the maces command prints, the
 * stacks left behind and the messages players got. Stack changes are checked only after tick(),
 * where the server fires its end-tick listeners. Expected lines include the section-sign color
 * codes the command prints.
 */
package de.lorlerex.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class FiveMaceOnlyModTest {
	private final MinecraftServer server = new MinecraftServer();
	private final class_3218 world = server.overworld;

	@Test
	void startLoadsTheModAndAnswersMaces() {
		// No players or item entities exist, so the count is 0 and a fallback line follows the
		// credits.
		assertEquals(List.of("§6--- Current Mace Holders (0/5) ---", "§7Credits: example_dev", "§7Nobody has a mace right now."), run("maces"));
	}

	@Test
	void macesListsHoldersAndTheGround() {
		give(server.join("Steve", world, 0, 64, 0), 2);
		server.join("Alex", world, 5, 64, 0);
		server.nether.method_8649(new class_1542(server.nether, 0, 64, 0, mace()));
		// Steve holds 2 and the nether item adds 1, giving 3; Alex holds none and gets no line.
		assertEquals(List.of("§6--- Current Mace Holders (3/5) ---", "§7Credits: example_dev", "§e- Steve: §f2", "§e- On the ground: §f1"), run("maces"));
	}

	@Test
	void capKeepsFiveMaces() {
		class_3222 steve = server.join("Steve", world, 0, 64, 0);
		class_3222 alex = server.join("Alex", world, 5, 64, 0);
		give(steve, 4);
		give(alex, 2);
		world.method_8649(new class_1542(world, 2, 64, 2, mace()));
		// Seven maces exist (4 + 2 held, 1 on the ground), so one tick must remove two: Alex drops
		// to 1 and the ground item goes.
		tick(1);
		assertEquals(List.of("§6--- Current Mace Holders (5/5) ---", "§7Credits: example_dev", "§e- Steve: §f4", "§e- Alex: §f1"), run("maces"));
		assertTrue(said(alex, "Only 5 maces may exist on this server."));
		assertTrue(said(steve, "An extra mace was removed. (5/5)"));
		assertTrue(said(alex, "An extra ground mace was removed. (5/5)"));
	}

	@Test
	void bundlesAndShulkerBoxesLoseTheirMaces() {
		class_3222 steve = server.join("Steve", world, 0, 64, 0);
		class_1799 bundle = new class_1799(class_1802.BUNDLE, 1);
		bundle.method_57379(class_9334.field_49650, new class_9276(List.of(mace(), new class_1799(class_1802.DIAMOND, 1))));
		steve.method_31548().method_5447(0, bundle);
		steve.method_7274().method_5447(0, shulkerBoxWithMace());
		// After one tick the maces from the bundle and the ender-chest shulker box count as
		// Steve's 2.
		tick(1);
		assertTrue(run("maces").contains("§e- Steve: §f2"));
		// Reads the original bundle object, so this passes only if the mod changes that stack in
		// place.
		List<class_1799> left = bundle.method_58694(class_9334.field_49650).stacks();
		assertEquals(1, left.size());
		assertTrue(left.get(0).method_31574(class_1802.DIAMOND));
		assertNull(steve.method_7274().method_5438(0).method_58694(class_9334.field_49622));
	}

	@Test
	void openScreenGivesMacesBack() {
		class_3222 steve = server.join("Steve", world, 0, 64, 0);
		steve.method_31548().method_5447(5, mace());
		class_1277 chest = new class_1277(27);
		chest.method_5447(3, mace());
		class_1731 craftingResult = new class_1731();
		craftingResult.method_5447(0, mace());
		// The screen spans the crafting result slot, the 27 chest slots and the player's 41 slots,
		// in that order.
		steve.field_7512 = new class_1703(craftingResult, chest, steve.method_31548());
		tick(1);
		assertTrue(chest.method_5438(3).method_7960());
		assertTrue(steve.method_31548().method_5438(5).method_31574(class_1802.field_49814));
		assertTrue(run("maces").contains("§e- Steve: §f2"));
	}

	@Test
	void storageSweepReturnsNearMacesAndDropsFarOnes() {
		server.join("Steve", world, 0, 64, 0);
		class_2595 chest = new class_2595(new class_2338(4, 64, 4));
		chest.method_5447(0, mace());
		chest.method_5447(1, shulkerBoxWithMace());
		world.placeBlockEntity(chest);
		class_1694 minecart = new class_1694(world, 200, 64, 200);
		minecart.method_5447(0, mace());
		world.method_8649(minecart);
		// Steve at the origin is about 5.7 blocks from the chest and about 283 from the minecart.
		tick(20);
		assertTrue(chest.method_5438(0).method_7960());
		assertNull(chest.method_5438(1).method_58694(class_9334.field_49622));
		assertTrue(run("maces").contains("§e- Steve: §f2"));
		// The far mace must reappear as an item entity one block above the minecart.
		assertTrue(world.method_27909().stream().anyMatch(entity -> entity instanceof class_1542 item && item.method_24515().equals(new class_2338(200, 65, 200))));
	}

	@Test
	void groundMacesNeverDespawn() {
		class_1542 ground = new class_1542(world, 2, 64, 2, mace());
		class_1542 diamond = new class_1542(world, 3, 64, 3, new class_1799(class_1802.DIAMOND, 1));
		world.method_8649(ground);
		world.method_8649(diamond);
		// The stub discards item entities at age 6000, so the diamond is gone by now.
		tick(6001);
		assertTrue(world.method_27909().contains(ground));
		assertFalse(world.method_27909().contains(diamond));
	}

	private static class_1799 mace() {
		return new class_1799(class_1802.field_49814, 1);
	}

	private static class_1799 shulkerBoxWithMace() {
		class_1799 box = new class_1799(class_1802.SHULKER_BOX, 1);
		box.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(mace())));
		return box;
	}

	private static void give(class_3222 player, int count) {
		for (int i = 0; i < count; i++) {
			player.method_31548().method_7398(mace());
		}
	}

	/**
	 * Matches by suffix, so color codes in front are ignored; broadcasts also land in this list.
	 */
	private static boolean said(class_3222 player, String text) {
		return player.messages.stream().anyMatch(message -> message.getString().endsWith(text));
	}

	private void tick(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
		}
	}

	private List<String> run(String line) {
		List<String> console = new ArrayList<>();
		server.runCommand(line, console::add);
		return console;
	}
}
