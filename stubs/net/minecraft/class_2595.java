// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft;

import java.util.List;

public final class class_2595 extends class_2586 implements class_1263 {
	private final List<class_1799> stacks = new class_1277(27).stacks();

	public class_2595(class_2338 pos) {
		super(pos);
	}

	@Override
	public List<class_1799> stacks() {
		return stacks;
	}
}
