// Stand-in: posted once per tab.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
	private final CreativeModeTabs tab;

	public BuildCreativeModeTabContentsEvent(CreativeModeTabs tab) { this.tab = tab; }
	public CreativeModeTabs getTabKey() { return tab; }
	public void accept(Item item) { tab.items.add(item); }
}
