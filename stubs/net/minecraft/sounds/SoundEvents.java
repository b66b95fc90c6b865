// Stand-in.
package net.minecraft.sounds;

public enum SoundEvents {
	HORSE_SADDLE, POLAR_BEAR_WARNING
}
