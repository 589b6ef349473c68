// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	/**
	 * Null item; the real empty stack holds air.
	 */
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_31574(class_1792 item) {
		return !method_7960() && this.item == item;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public class_1799 method_51164() {
		class_1799 copy = method_7972();
		count = 0;
		return copy;
	}

	public <T> T method_58694(class_9331<T> type) {
		return (T) components.get(type);
	}

	/**
	 * Returns nothing; the real set returns the old value.
	 */
	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}

	public <T> void method_57381(class_9331<T> type) {
		components.remove(type);
	}
}
