// Stand-in: keeps the menu it has open and its title.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends Player {
	public ChestMenu containerMenu;
	public Component menuTitle;

	public ServerPlayer(ServerLevel level) { super(level); }

	public void openMenu(SimpleMenuProvider provider) {
		// The window id is always 1; Minecraft increments a counter.
		containerMenu = provider.constructor().createMenu(1, this, this);
		menuTitle = provider.title();
	}
}
