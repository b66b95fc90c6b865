// Stand-in: health, who hurt whom and when, knockback, death and drops.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
	public float yBodyRot;
	public float yHeadRot;
	private float health = getMaxHealth();
	private LivingEntity lastHurtByMob;
	private LivingEntity lastHurtMob;
	private int lastHurtByMobTimestamp;
	private int lastHurtMobTimestamp;

	protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public float getMaxHealth() { return 20.0F; }
	public float getHealth() { return health; }
	public void heal(float amount) { health = Math.min(getMaxHealth(), health + amount); }

	@Override
	public boolean isAlive() { return health > 0; }

	/**
	 * Subtracts the full amount, without the invulnerability ticks, armor or events Minecraft
	 * applies.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive()) return false;
		health = Math.max(0, health - amount);
		if (source.entity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
			attacker.lastHurtMob = this;
			attacker.lastHurtMobTimestamp = attacker.tickCount;
		}
		if (!isAlive()) die(source);
		return true;
	}

	public void die(DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, drops));
		drops.forEach(level()::addFreshEntity);
	}

	/** Pushes away from the direction (x, z). */
	public void knockback(double strength, double x, double z) {
		// Replaces horizontal motion outright; Minecraft halves the old motion, adds this push and
		// lifts grounded mobs.
		double length = Math.sqrt(x * x + z * z);
		setDeltaMovement(-x / length * strength, getDeltaMovement().y, -z / length * strength);
	}

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public LivingEntity getLastHurtMob() { return lastHurtMob; }
	public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
}
