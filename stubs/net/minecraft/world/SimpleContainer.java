// Stand-in: slots, saved as tags by item id and count.
package net.minecraft.world;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;

public class SimpleContainer {
	private final ItemStack[] items;

	public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.EMPTY); }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }

	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = items[slot];
		items[slot] = ItemStack.EMPTY;
		return stack;
	}

	/**
	 * Empty here; Minecraft's notifies its added listeners.
	 */
	public void setChanged() {
	}

	public boolean stillValid(Player player) { return true; }

	public void fromTag(ListTag list, Map<ResourceLocation, Item> registry) {
		for (int slot = 0; slot < list.size(); slot++) {
			CompoundTag tag = (CompoundTag) list.get(slot);
			setItem(slot, new ItemStack(registry.get(ResourceLocation.parse(tag.getString("id"))), (int) tag.getLong("count")));
		}
	}

	public ListTag createTag(Map<ResourceLocation, Item> registry) {
		ListTag list = new ListTag();
		for (ItemStack stack : items) {
			if (stack.isEmpty()) continue;
			CompoundTag tag = new CompoundTag();
			registry.forEach((id, item) -> {
				if (item == stack.getItem()) tag.putString("id", id.toString());
			});
			tag.putLong("count", stack.getCount());
			list.add(tag);
		}
		return list;
	}
}
