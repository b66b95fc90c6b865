// Stand-in: a registered mapping joins the options.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
	public void register(KeyMapping mapping) { Minecraft.getInstance().options.keyMappings.add(mapping); }
}
