// Stand-in for the dedicated server's start: an example world, then console lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.*;

public final class Main {
	public static void main(String[] args) throws IOException {
		MinecraftServer server = new MinecraftServer();
		class_3218 world = server.overworld;
		class_3222 steve = server.join("Steve", world, 0, 64, 0);
		for (int i = 0; i < 3; i++) {
			steve.method_31548().method_7398(mace());
		}
		class_1799 bundle = new class_1799(class_1802.BUNDLE, 1);
		bundle.method_57379(class_9334.field_49650, new class_9276(List.of(mace(), new class_1799(class_1802.DIAMOND, 1))));
		steve.method_31548().method_7398(bundle);

		class_3222 alex = server.join("Alex", world, 10, 64, 0);
		alex.method_31548().method_7398(mace());
		class_1799 shulkerBox = new class_1799(class_1802.SHULKER_BOX, 1);
		shulkerBox.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(mace())));
		alex.method_7274().method_5447(0, shulkerBox);

		class_2595 chest = new class_2595(new class_2338(4, 64, 4));
		chest.method_5447(0, mace());
		world.placeBlockEntity(chest);
		class_1694 minecart = new class_1694(world, 200, 64, 200);
		minecart.method_5447(0, mace());
		world.method_8649(minecart);
		world.method_8649(new class_1542(world, 2, 64, 2, mace()));

		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null; ) {
			// Twenty ticks, about one second of game time, run before each command, while the real
			// server ticks on its own clock.
			for (int tick = 0; tick < 20; tick++) {
				server.tick();
			}
			if (!line.isBlank()) {
				server.runCommand(line.trim(), System.out::println);
			}
		}
	}

	private static class_1799 mace() {
		return new class_1799(class_1802.field_49814, 1);
	}
}
