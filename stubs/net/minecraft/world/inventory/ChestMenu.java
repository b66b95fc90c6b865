// Stand-in: valid while its container says so.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;

public record ChestMenu(MenuType type, int id, Player inventory, SimpleContainer container, int rows) {
	public boolean stillValid(Player player) { return container.stillValid(player); }
}
