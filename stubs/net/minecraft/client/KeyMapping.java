// Stand-in: down while its key is, one click per press.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	public final String name;
	public final int key;
	public final String category;
	private boolean down;
	private int clicks;

	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	/** Presses or releases the key for every registered mapping bound to it. */
	public static void set(int key, boolean down) {
		for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
			if (mapping.key != key) continue;
			mapping.down = down;
			// This also counts a click, which Minecraft leaves to click.
			if (down) mapping.clicks++;
		}
	}

	public boolean isDown() { return down; }

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}
}
