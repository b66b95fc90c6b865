// Stand-in.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;

public abstract class RenderLayer<T, M> {
	/**
	 * Ignores the parent, which Minecraft's RenderLayer keeps for getParentModel.
	 */
	public RenderLayer(RenderLayerParent<T, M> parent) {
	}

	public abstract void render(PoseStack pose, MultiBufferSource buffers, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
