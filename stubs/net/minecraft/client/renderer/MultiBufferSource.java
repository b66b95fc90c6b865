// Stand-in: one vertex consumer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.*;

/**
 * A class here; the real one is an interface.
 */
public class MultiBufferSource {
	public final Map<RenderType, VertexConsumer> buffers = new HashMap<>();

	public VertexConsumer getBuffer(RenderType type) {
		return buffers.computeIfAbsent(type, ignored -> new VertexConsumer());
	}
}
