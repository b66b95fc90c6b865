// Stand-in: its factory and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float width, float height) {
	public static final EntityType<PolarBear> POLAR_BEAR = new EntityType<>(PolarBear::new, 1.4F, 1.4F);

	public T create(Level level) { return factory.create(this, level); }
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

	public record Builder<T extends Entity>(EntityFactory<T> factory, float width, float height) {
		/**
		 * Ignores the category; the tracking range and the build id are dropped too.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, 0, 0);
		}

		public Builder<T> sized(float width, float height) { return new Builder<>(factory, width, height); }
		public Builder<T> clientTrackingRange(int range) { return this; }
		public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
	}
}
