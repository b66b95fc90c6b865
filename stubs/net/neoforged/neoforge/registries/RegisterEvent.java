// Stand-in: registration; each DeferredRegister on the mod bus fills its registry.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
