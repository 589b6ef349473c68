// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_3324 {
	private final List<class_3222> players = new ArrayList<>();

	public List<class_3222> method_14571() {
		return players;
	}

	/**
	 * Skips method_7353 and ignores overlay.
	 */
	public void method_43514(class_2561 message, boolean overlay) {
		System.out.println("[Server] " + message.getString());
		for (class_3222 player : players) {
			player.messages.add(message);
		}
	}
}
