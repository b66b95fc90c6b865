// Stand-in: rendering sends its boxes and its children's to the consumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.Map;

public class ModelPart {
	private final int boxes;
	private final Map<String, ModelPart> children;

	public ModelPart(int boxes, Map<String, ModelPart> children) { this.boxes = boxes; this.children = children; }
	public ModelPart getChild(String name) { return children.get(name); }

	/** Every part sits at PartPose.ZERO here, so there is nothing to move. */
	public void translateAndRotate(PoseStack pose) {
	}

	public void render(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay) {
		consumer.boxes += boxes;
		children.values().forEach(child -> child.render(pose, consumer, packedLight, packedOverlay));
	}
}
