// Stand-in.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB inflate(double amount) {
		return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
	}

	/**
	 * Max edges count as inside here; Minecraft's contains excludes them.
	 */
	public boolean contains(Entity entity) {
		return entity.getX() >= minX && entity.getX() <= maxX && entity.getY() >= minY && entity.getY() <= maxY && entity.getZ() >= minZ && entity.getZ() <= maxZ;
	}
}
