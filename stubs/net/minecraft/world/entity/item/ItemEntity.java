// Stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	public final ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		// Its type is null here, unlike Minecraft's EntityType.ITEM.
		super(null, level);
		setPos(x, y, z);
		this.item = item;
	}
}
