// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_3218 {
	private final List<class_1297> entities = new ArrayList<>();
	private final class_3215 chunkManager = new class_3215();

	public class_3215 method_14178() {
		return chunkManager;
	}

	public List<class_1297> method_27909() {
		return List.copyOf(entities);
	}

	public void method_8649(class_1297 entity) {
		entities.add(entity);
	}

	void remove(class_1297 entity) {
		entities.remove(entity);
	}

	public void placeBlockEntity(class_2586 blockEntity) {
		class_2338 pos = blockEntity.method_11016();
		chunkManager.load(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12214().put(pos, blockEntity);
	}

	/**
	 * Ticks entities only, unlike the real world tick.
	 */
	public void tick() {
		for (class_1297 entity : method_27909()) {
			entity.tick();
		}
	}
}
