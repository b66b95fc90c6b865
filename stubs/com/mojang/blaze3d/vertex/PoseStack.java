// Stand-in: only its depth, as nothing is drawn.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	private int depth = 1;

	public void pushPose() { depth++; }
	public void popPose() { depth--; }

	/** True when only the first pose is left. */
	public boolean clear() { return depth == 1; }
}
