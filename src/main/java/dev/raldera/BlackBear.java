/*
 * A polar bear subtype whose breeding yields another black bear, so the polar bear handlers for
 * taming, riding and bags apply to it too.
 */
package dev.raldera;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BlackBear extends PolarBear {
	public BlackBear(EntityType<? extends PolarBear> type, Level level) {
		super(type, level);
	}

	@Override
	public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		return Raldera.BLACK_BEAR.get().create(level);
	}
}
