// Stand-in: registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item COD = register("cod");
	public static final Item SALMON = register("salmon");
	public static final Item SADDLE = register("saddle");
	public static final Item SHEARS = register("shears");

	private static Item register(String name) {
		Item item = new Item(new Item.Properties());
		Registries.ITEM.put(ResourceLocation.withDefaultNamespace(name), item);
		return item;
	}
}
