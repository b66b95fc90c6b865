// Stand-in.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class DeferredSpawnEggItem extends Item {
	public final Supplier<? extends EntityType<?>> type;

	/**
	 * Both colours are ignored here, unlike NeoForge.
	 */
	public DeferredSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.type = type;
	}
}
