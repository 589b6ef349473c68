// Stand-in for Minecraft's ChestMinecartEntity.
package net.minecraft;

import java.util.List;

public final class class_1694 extends class_1297 implements class_1263 {
	private final List<class_1799> stacks = new class_1277(27).stacks();

	public class_1694(class_3218 world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public List<class_1799> stacks() {
		return stacks;
	}
}
