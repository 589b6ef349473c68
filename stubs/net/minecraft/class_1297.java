// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
	protected final class_3218 world;
	/**
	 * Final here, so entities never move.
	 */
	protected final double x, y, z;

	protected class_1297(class_3218 world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_1923 method_31476() {
		class_2338 pos = method_24515();
		return new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4);
	}

	public double method_5649(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void method_31472() {
		world.remove(this);
	}

	/**
	 * Empty here; real Entity.tick runs baseTick.
	 */
	public void tick() {
	}
}
