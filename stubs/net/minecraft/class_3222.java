// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_3222 extends class_1297 {
	public final List<class_2561> messages = new ArrayList<>();
	private final String name;
	private final class_1661 inventory = new class_1661(this);
	private final class_1277 enderChest = new class_1277(27);
	public class_1703 field_7512 = new class_1703(inventory);

	public class_3222(class_3218 world, String name, double x, double y, double z) {
		super(world, x, y, z);
		this.name = name;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1277 method_7274() {
		return enderChest;
	}

	public class_3218 method_51469() {
		return world;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	/**
	 * Overlay is ignored; each message is recorded in messages and printed.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message.getString());
	}
}
