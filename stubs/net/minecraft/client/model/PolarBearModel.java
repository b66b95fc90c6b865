// Stand-in: its body part; nothing is posed, as nothing is drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public class PolarBearModel<T> {
	protected final ModelPart body;

	public PolarBearModel(ModelPart root) { body = root.getChild("body"); }

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// Only an empty body part. The real layer has head, body and legs with boxes.
		mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create(), PartPose.ZERO);
		return LayerDefinition.create(mesh, 128, 64);
	}

	public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
