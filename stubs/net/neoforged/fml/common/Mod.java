// Stand-in: the class the loader constructs with the mod bus.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String value();
}
