/*
 * Mod entry point that registers the black bear entity, its spawn egg, the saddlebags item and two
 * synced boolean attachments, SADDLED and BAGS, which the other classes read on each bear. The
 * constructor attaches the registers and the registration-time handlers (attributes, spawn
 * placement, creative tab, payloads) to the mod bus. It adds the gameplay handlers to
 * NeoForge.EVENT_BUS. The two payloads only go from client to server.
 */
package dev.raldera;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(Raldera.MOD_ID)
public class Raldera {
	public static final String MOD_ID = "raldera";

	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, MOD_ID);
	/**
	 * Hitbox of 1.4 by 1.4 blocks; clients track the entity within 8 chunks.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BlackBear>> BLACK_BEAR = ENTITIES.register("black_bear", () -> EntityType.Builder.of(BlackBear::new, MobCategory.CREATURE)
			.sized(1.4F, 1.4F).clientTrackingRange(8).build("raldera:black_bear"));

	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
	/**
	 * The two colours are the egg's base and spot colours.
	 */
	public static final Supplier<Item> BLACK_BEAR_EGG = ITEMS.register("black_bear_spawn_egg", () -> new DeferredSpawnEggItem(BLACK_BEAR, 0x26201C, 0x84684E, new Item.Properties()));
	public static final Supplier<Item> SADDLEBAGS = ITEMS.register("saddlebags", () -> new Item(new Item.Properties().stacksTo(16)));

	public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MOD_ID);
	/**
	 * Defaults to false, is saved with the entity through Codec.BOOL, and reaches clients when
	 * syncData is called.
	 */
	public static final Supplier<AttachmentType<Boolean>> SADDLED = ATTACHMENTS.register("saddled", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).sync(ByteBufCodecs.BOOL).build());
	public static final Supplier<AttachmentType<Boolean>> BAGS = ATTACHMENTS.register("bags", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).sync(ByteBufCodecs.BOOL).build());

	public Raldera(IEventBus modBus) {
		// The registers must be attached to the mod bus here, before registration runs, or their
		// holders never resolve.
		ENTITIES.register(modBus);
		ITEMS.register(modBus);
		ATTACHMENTS.register(modBus);
		modBus.addListener(this::attributes);
		modBus.addListener(this::spawns);
		modBus.addListener(this::creativeTab);
		modBus.addListener(this::network);
		NeoForge.EVENT_BUS.addListener(BearEvents::interact);
		NeoForge.EVENT_BUS.addListener(BearEvents::tick);
		NeoForge.EVENT_BUS.addListener(BearEvents::changeTarget);
		NeoForge.EVENT_BUS.addListener(BearCargo::onDrops);
	}

	private void attributes(EntityAttributeCreationEvent event) {
		// Black bears reuse the polar bear attribute set.
		event.put(BLACK_BEAR.get(), PolarBear.createAttributes().build());
	}

	private void spawns(RegisterSpawnPlacementsEvent event) {
		// REPLACE sets these ground-spawn rules in place of any placement already registered for
		// this type.
		event.register(BLACK_BEAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	private void creativeTab(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey().equals(CreativeModeTabs.SPAWN_EGGS)) event.accept(BLACK_BEAR_EGG.get());
	}

	private void network(RegisterPayloadHandlersEvent event) {
		// "1" is the payload protocol version that client and server must agree on.
		PayloadRegistrar registrar = event.registrar("1");
		registrar.playToServer(BearRidePacket.TYPE, BearRidePacket.CODEC, BearRidePacket::receive);
		registrar.playToServer(OpenCargoPacket.TYPE, OpenCargoPacket.CODEC, OpenCargoPacket::receive);
	}
}
