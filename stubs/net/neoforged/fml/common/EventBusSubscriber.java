// Stand-in: registered on the bus it names, on the sides it names.
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	String modid();

	Bus bus() default Bus.GAME;

	Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

	enum Bus {
		GAME, MOD
	}
}
