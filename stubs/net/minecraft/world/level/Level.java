// Stand-in: entities, game time, sounds; a tick moves and ticks each entity.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level {
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvents> sounds = new ArrayList<>();
	private long gameTime;

	public boolean isClientSide() { return false; }
	public long getGameTime() { return gameTime; }
	public void addFreshEntity(Entity entity) { entities.add(entity); }

	public Entity getEntity(int id) {
		return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		// Tests each entity's position against the area, not its box as Minecraft does.
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> area.contains(entity) && filter.test(entity)).toList();
	}

	public void playSound(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	/**
	 * Only the item registry here, where Minecraft returns access to every registry.
	 */
	public Map<ResourceLocation, Item> registryAccess() { return Registries.ITEM; }

	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			entity.tickCount++;
			entity.setPos(entity.getX() + entity.getDeltaMovement().x, entity.getY() + entity.getDeltaMovement().y, entity.getZ() + entity.getDeltaMovement().z);
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
	}
}
