// Stand-in: who dealt the damage; it also makes the sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(Entity entity) {
	public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob); }
}
