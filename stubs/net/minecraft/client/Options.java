// Stand-in: the movement keys and every registered key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import org.lwjgl.glfw.GLFW;

public class Options {
	public final KeyMapping keyUp = movement(GLFW.GLFW_KEY_W);
	public final KeyMapping keyLeft = movement(GLFW.GLFW_KEY_A);
	public final KeyMapping keyDown = movement(GLFW.GLFW_KEY_S);
	public final KeyMapping keyRight = movement(GLFW.GLFW_KEY_D);
	public final KeyMapping keyJump = movement(GLFW.GLFW_KEY_SPACE);
	/**
	 * A growable list here, whereas the real Options holds a KeyMapping array.
	 */
	public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyUp, keyLeft, keyDown, keyRight, keyJump));

	private static KeyMapping movement(int key) {
		return new KeyMapping("key.movement." + key, InputConstants.Type.KEYSYM, key, "key.categories.movement");
	}
}
