// Stand-in: each tab with the items shown in it.
package net.minecraft.world.item;

import java.util.*;

public enum CreativeModeTabs {
	COMBAT, SPAWN_EGGS;

	public final List<Item> items = new ArrayList<>();
}
