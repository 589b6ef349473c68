// Stand-in for Minecraft's CraftingResultInventory.
package net.minecraft;

public final class class_1731 extends class_1277 {
	public class_1731() {
		super(1);
	}
}
