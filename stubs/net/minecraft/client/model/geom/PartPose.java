// Stand-in.
package net.minecraft.client.model.geom;

public enum PartPose {
	/**
	 * Only ZERO exists. The real PartPose is a class holding offsets and rotations.
	 */
	ZERO
}
