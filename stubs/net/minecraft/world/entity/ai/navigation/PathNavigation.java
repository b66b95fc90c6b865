// Stand-in: where the mob is going, and how fast.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
	public Entity target;
	public double speed;

	public void moveTo(Entity target, double speed) { this.target = target; this.speed = speed; }
	public void stop() { target = null; }
}
