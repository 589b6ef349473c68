// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();

	/**
	 * Minecraft adds no slots here; subclasses call addSlot.
	 */
	public class_1703(class_1263... inventories) {
		for (class_1263 inventory : inventories) {
			for (int slot = 0; slot < inventory.method_5439(); slot++) {
				field_7761.add(new class_1735(inventory, slot));
			}
		}
	}
}
