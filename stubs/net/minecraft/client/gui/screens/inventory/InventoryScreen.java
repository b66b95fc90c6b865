// Stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryScreen {
	/**
	 * Ignores the player, unlike the real screen.
	 */
	public InventoryScreen(Player player) {
	}
}
