// Stand-in.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	public static class Opening extends ScreenEvent implements ICancellableEvent {
		private final Object screen;

		public Opening(Object screen) { this.screen = screen; }
		public Object getNewScreen() { return screen; }
	}
}
