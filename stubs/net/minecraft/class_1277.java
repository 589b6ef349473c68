// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1277 implements class_1263 {
	private final List<class_1799> stacks;

	public class_1277(int size) {
		// Growable here; Minecraft's DefaultedList.ofSize is fixed-size.
		stacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
	}

	@Override
	public List<class_1799> stacks() {
		return stacks;
	}
}
