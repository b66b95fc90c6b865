// Stand-in: standing, attributes, breeding.
package net.minecraft.world.entity.animal;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class PolarBear extends Animal {
	private boolean standing;

	public PolarBear(EntityType<? extends PolarBear> type, Level level) { super(type, level); }

	public static AttributeSupplier createAttributes() {
		return new AttributeSupplier(Map.of("max_health", 30.0D, "attack_damage", 6.0D));
	}

	/**
	 * Fixed at 30 here; Minecraft reads the max-health attribute, so modifiers count.
	 */
	@Override
	public float getMaxHealth() { return 30.0F; }
	public boolean isStanding() { return standing; }
	public void setStanding(boolean standing) { this.standing = standing; }

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		return EntityType.POLAR_BEAR.create(level);
	}
}
