/*
 * Checks what loading the mod on the client leaves in the stubbed registries and client: the black
 * bear type and its size, the saddlebags item, and the spawn egg's creative tab. It also checks
 * both boolean attachments, the attributes and spawn placement, both server-bound packets, the
 * renderer and the swipe key. A second test checks that en_us.json names every translation key the
 * mod uses.
 */
package dev.raldera;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest {
	private final Game game = new Game();

	/**
	 * Builds an id in the raldera namespace.
	 */
	private static ResourceLocation raldera(String path) {
		return ResourceLocation.fromNamespaceAndPath("raldera", path);
	}

	@Test
	void theHostHoldsWhatTheModRegistersOnTheClient() {
		EntityType<?> blackBear = Registries.ENTITY_TYPE.get(raldera("black_bear"));
		assertEquals(List.of(1.4F, 1.4F), List.of(blackBear.width(), blackBear.height()));
		assertInstanceOf(BlackBear.class, blackBear.create(game.level));
		assertEquals(16, Registries.ITEM.get(raldera("saddlebags")).maxStackSize);
		Item egg = Registries.ITEM.get(raldera("black_bear_spawn_egg"));
		// The egg belongs in the spawn-egg tab only, not in combat.
		assertEquals(List.of(false, true), List.of(CreativeModeTabs.COMBAT.items.contains(egg), CreativeModeTabs.SPAWN_EGGS.items.contains(egg)));
		// Both flags must default to false.
		for (String flag : List.of("saddled", "bags")) assertEquals(false, NeoForgeRegistries.ATTACHMENT_TYPES.get(raldera(flag)).defaultValue.get());
		assertEquals(PolarBear.createAttributes(), EntityAttributeCreationEvent.ATTRIBUTES.get(blackBear));
		List<Object> placement = RegisterSpawnPlacementsEvent.PLACEMENTS.get(blackBear);
		// Entry 2 of the placement is left unchecked.
		assertEquals(List.of(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, RegisterSpawnPlacementsEvent.Operation.REPLACE), List.of(placement.get(0), placement.get(1), placement.get(3)));
		assertTrue(PayloadRegistrar.TO_SERVER.keySet().containsAll(List.of(BearRidePacket.TYPE, OpenCargoPacket.TYPE)));
		assertInstanceOf(dev.raldera.client.BlackBearRenderer.class, Minecraft.getInstance().renderers.get(blackBear));
		// Options starts with five movement keys at indexes 0 to 4, so the swipe key must be the
		// first mapping the mod adds.
		KeyMapping swipe = Minecraft.getInstance().options.keyMappings.get(5);
		assertEquals(List.of("key.raldera.swipe", GLFW.GLFW_KEY_R, "key.categories.raldera"), List.of(swipe.name, swipe.key, swipe.category));
	}

	@Test
	void theEnglishNamesCoverEveryTranslationKey() throws Exception {
		String names = new String(getClass().getResourceAsStream("/assets/raldera/lang/en_us.json").readAllBytes());
		// Each key is searched for with its quotes as a plain substring, without parsing the JSON.
		for (String key : List.of("entity.raldera.black_bear", "item.raldera.saddlebags", "item.raldera.black_bear_spawn_egg", "key.raldera.swipe", "key.categories.raldera", "container.raldera.saddlebags")) assertTrue(names.contains('"' + key + '"'), key);
	}
}
