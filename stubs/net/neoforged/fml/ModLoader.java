// Stand-in: finds the mod beside its neoforge.mods.toml and starts it in NeoForge's order.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	public static void load(Dist side) throws Exception {
		Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList();
		}
		IEventBus modBus = BusBuilder.builder().build();
		for (String name : names) {
			Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""), false, ModLoader.class.getClassLoader());
			// Only a constructor taking just the mod bus works here; NeoForge can also pass the
			// mod container and the side.
			if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
		}
		modBus.post(new RegisterEvent());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		for (CreativeModeTabs tab : CreativeModeTabs.values()) modBus.post(new BuildCreativeModeTabContentsEvent(tab));
		if (side != Dist.CLIENT) return;
		modBus.post(new RegisterKeyMappingsEvent());
		EntityRenderersEvent.RegisterRenderers registered = modBus.post(new EntityRenderersEvent.RegisterRenderers());
		EntityRendererProvider.Context context = new EntityRendererProvider.Context();
		Minecraft.getInstance().renderers.put(EntityType.POLAR_BEAR, new PolarBearRenderer(context));
		registered.providers.forEach((type, provider) -> Minecraft.getInstance().renderers.put(type, provider.create(context)));
		modBus.post(new EntityRenderersEvent.AddLayers());
	}
}
