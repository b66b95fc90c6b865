// Stand-in: asks the texture, then renders each layer; it draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.model.PolarBearModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.PolarBear;

/**
 * Unlike Minecraft's renderer, render here draws no model: it only requests the buffer and runs
 * each layer with packed light 0, zero angles and the whole tick count as age.
 */
public class PolarBearRenderer implements RenderLayerParent<PolarBear, PolarBearModel<PolarBear>> {
	private final List<RenderLayer<PolarBear, PolarBearModel<PolarBear>>> layers = new ArrayList<>();

	public PolarBearRenderer(EntityRendererProvider.Context context) {
	}

	public ResourceLocation getTextureLocation(PolarBear entity) {
		return ResourceLocation.withDefaultNamespace("textures/entity/bear/polarbear.png");
	}

	public void addLayer(RenderLayer<PolarBear, PolarBearModel<PolarBear>> layer) { layers.add(layer); }

	public void render(PolarBear entity, PoseStack pose, MultiBufferSource buffers) {
		buffers.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity)));
		for (RenderLayer<PolarBear, PolarBearModel<PolarBear>> layer : layers) layer.render(pose, buffers, 0, entity, 0, 0, 0, entity.tickCount, 0, 0);
	}
}
