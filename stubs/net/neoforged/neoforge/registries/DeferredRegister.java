// Stand-in: fills its registry and binds its holders on the registration event.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Map<ResourceLocation, T> registry;
	private final String namespace;
	private final Map<String, DeferredHolder<T, ?>> holders = new HashMap<>();

	protected DeferredRegister(Map<ResourceLocation, T> registry, String namespace) {
		this.registry = registry;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace);
	}

	public static Items createItems(String namespace) { return new Items(namespace); }

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		DeferredHolder<T, I> holder = new DeferredHolder<>(supplier);
		// A repeated name replaces the earlier holder, while NeoForge throws.
		holders.put(name, holder);
		return holder;
	}

	public void register(IEventBus bus) {
		// Fills the registry on every RegisterEvent, while NeoForge checks the event's registry
		// first.
		bus.addListener(RegisterEvent.class, event -> holders.forEach((name, holder) -> registry.put(ResourceLocation.fromNamespaceAndPath(namespace, name), holder.bind())));
	}

	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) { super(Registries.ITEM, namespace); }
	}
}
