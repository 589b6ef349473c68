// Stand-in for Minecraft's BundleContentsComponent.
package net.minecraft;

import java.util.List;

public record class_9276(List<class_1799> stacks) {
	public boolean method_57429() {
		return stacks.isEmpty();
	}

	public int method_57426() {
		return stacks.size();
	}

	public Iterable<class_1799> method_59708() {
		return stacks.stream().map(class_1799::method_7972).toList();
	}
}
