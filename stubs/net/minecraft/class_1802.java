// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {
	/**
	 * Bare objects here; Minecraft registers each item.
	 */
	public static final class_1792 field_49814 = new class_1792();
	public static final class_1792 BUNDLE = new class_1792();
	public static final class_1792 SHULKER_BOX = new class_1792();
	public static final class_1792 DIAMOND = new class_1792();
}
