// Stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	protected Animal(EntityType<?> type, Level level) { super(type, level); }

	/** The stand-in level has no blocks or light, so every place meets the rule. */
	public static boolean checkAnimalSpawnRules(EntityType<?> type, Level level, BlockPos pos) { return true; }
}
