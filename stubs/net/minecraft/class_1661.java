// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public final class class_1661 extends class_1277 {
	private final class_3222 player;

	public class_1661(class_3222 player) {
		super(41);
		this.player = player;
	}

	public void method_7398(class_1799 stack) {
		// Never merges into matching stacks, unlike the real method.
		for (int slot = 0; slot < 36; slot++) {
			if (method_5438(slot).method_7960()) {
				method_5447(slot, stack);
				return;
			}
		}
		class_3218 world = player.method_51469();
		world.method_8649(new class_1542(world, player.x, player.y, player.z, stack));
	}
}
