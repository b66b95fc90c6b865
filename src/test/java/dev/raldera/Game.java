package dev.raldera;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** The mod loaded on the client through the stand-in host, and a fresh level. */
final class Game {
	static {
		// The mod is loaded once per JVM.
		try {
			ModLoader.load(Dist.CLIENT);
		} catch (Exception e) {
			// A failed load fails every test that touches Game, with the load error as the cause.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Each Game gets a fresh level, but the loaded mod and the Minecraft instance are shared.
	 */
	final ServerLevel level = new ServerLevel(new MinecraftServer());

	<T extends Entity> T spawn(EntityType<T> type, double x, double z) {
		T entity = type.create(level);
		entity.setPos(x, 0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	ServerPlayer player(double x, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, 0, z);
		level.addFreshEntity(player);
		return player;
	}

	/** Feeds cod until the bear is tamed. */
	<T extends PolarBear> T tame(T bear, ServerPlayer owner) {
		while (!BearEvents.ownedBy(bear, owner)) owner.interactOn(bear, new ItemStack(Items.COD));
		// Only returns once the bear belongs to this owner.
		return bear;
	}

	/** A tamed bear, saddled and ridden by its owner as the client's player. */
	PolarBear ridden(ServerPlayer owner) {
		PolarBear bear = tame(spawn(EntityType.POLAR_BEAR, 1, 0), owner);
		owner.interactOn(bear, new ItemStack(Items.SADDLE));
		owner.interactOn(bear, ItemStack.EMPTY);
		// Client-side riding input is read for this player only.
		Minecraft.getInstance().player = owner;
		return bear;
	}

	void tick(int times) {
		for (int i = 0; i < times; i++) level.tick();
	}

	/** The bear after being saved and loaded. */
	PolarBear reload(PolarBear bear) {
		// The copy is created but never added to the level, and the original is left untouched.
		PolarBear copy = (PolarBear) bear.getType().create(level);
		// Saved and loaded with the same calls the level uses, so persistent data and attachments
		// travel with it.
		copy.load(bear.saveWithoutId(new CompoundTag()));
		return copy;
	}
}
