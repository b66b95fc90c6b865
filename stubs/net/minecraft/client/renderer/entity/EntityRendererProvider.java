// Stand-in: every renderer here is a polar-bear renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	PolarBearRenderer create(Context context);

	final class Context {
	}
}
