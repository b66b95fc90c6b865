// Stand-in: each registry a map from id to entry.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class Registries {
	public static final Map<ResourceLocation, EntityType<?>> ENTITY_TYPE = new HashMap<>();
	public static final Map<ResourceLocation, Item> ITEM = new HashMap<>();
}
