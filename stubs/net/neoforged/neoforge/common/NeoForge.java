// Stand-in: the game bus, built with the real bus library.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

public final class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
