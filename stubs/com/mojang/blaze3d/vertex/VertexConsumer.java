// Stand-in: counts the boxes sent to it.
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
	public int boxes;
}
