// Stand-in for Minecraft's ItemEntity: discarded at 6000 ticks old.
package net.minecraft;

public final class class_1542 extends class_1297 {
	private final class_1799 stack;
	private int age;

	public class_1542(class_3218 world, double x, double y, double z, class_1799 stack) {
		super(world, x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() {
		return stack;
	}

	public void method_6976() {
		// Real -32768 halts aging; this only delays despawn.
		age = -6000;
	}

	@Override
	public void tick() {
		if (++age >= 6000) {
			method_31472();
		}
	}
}
