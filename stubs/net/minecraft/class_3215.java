// Stand-in for Minecraft's ServerChunkManager.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_3215 {
	private final Map<List<Integer>, class_2818> loaded = new HashMap<>();

	public class_2818 method_21730(int chunkX, int chunkZ) {
		return loaded.get(List.of(chunkX, chunkZ));
	}

	class_2818 load(int chunkX, int chunkZ) {
		return loaded.computeIfAbsent(List.of(chunkX, chunkZ), key -> new class_2818());
	}
}
