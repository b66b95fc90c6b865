// Stand-in: posted when a living entity dies.
package net.neoforged.neoforge.event.entity.living;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

/**
 * Not cancellable, unlike NeoForge's.
 */
public class LivingDropsEvent extends Event {
	private final LivingEntity entity;
	private final List<ItemEntity> drops;

	public LivingDropsEvent(LivingEntity entity, List<ItemEntity> drops) { this.entity = entity; this.drops = drops; }
	public LivingEntity getEntity() { return entity; }
	public List<ItemEntity> getDrops() { return drops; }
}
