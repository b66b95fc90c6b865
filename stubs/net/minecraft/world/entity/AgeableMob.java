// Stand-in: a mob's target, navigation and persistence, and its age.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

public abstract class AgeableMob extends LivingEntity {
	public boolean persistenceRequired;
	public boolean baby;
	private final PathNavigation navigation = new PathNavigation();
	private LivingEntity target;

	protected AgeableMob(EntityType<?> type, Level level) { super(type, level); }
	public PathNavigation getNavigation() { return navigation; }
	public LivingEntity getTarget() { return target; }
	public void setPersistenceRequired() { persistenceRequired = true; }
	public boolean isBaby() { return baby; }

	/** Listeners may change the new target before it is set. */
	public void setTarget(LivingEntity newTarget) {
		target = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, newTarget)).getNewAboutToBeSetTarget();
	}

	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);
}
