/*
 * Draws a saddle on polar-bear renderers when the bear's SADDLED data attachment is true and the
 * bear is not a baby. The saddle mesh is baked once per layer instance. Each frame the layer
 * re-runs the bear's animation on its own model copy, applies that copy's torso transform to the
 * pose stack, and renders the mesh from its own texture with a cutout, no-culling render type.
 */
package dev.raldera.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.raldera.Raldera;

import net.minecraft.client.model.PolarBearModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.PolarBear;

/**
 * The saddle worn by a saddled adult bear. A private copy of the polar-bear model is posed each
 * frame from the bear's own animation, and the saddle is anchored to its torso bone so it follows
 * the body's movement.
 */
public final class SaddleLayer extends RenderLayer<PolarBear, PolarBearModel<PolarBear>> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("raldera", "textures/entity/bear_saddle.png");

    /**
     * The model's body part is protected, so this subclass exists to expose it from a copy posed
     * with the same inputs the renderer uses.
     */
    private final BearPoseModel poseModel = new BearPoseModel();
    /**
     * Baked once; the mesh root holds only the saddle child.
     */
    private final ModelPart saddle = createMesh().bakeRoot().getChild("saddle");

    public SaddleLayer(RenderLayerParent<PolarBear, PolarBearModel<PolarBear>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers,
            int packedLight, PolarBear bear, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!bear.getData(Raldera.SADDLED.get()) || bear.isBaby()) {
            return;
        }
        // prepareMobModel runs before setupAnim, matching the renderer's order, so the copy's
        // torso ends up with the pose the bear is drawn in this frame.
        poseModel.prepareMobModel(bear, limbSwing, limbSwingAmount, partialTick);
        poseModel.setupAnim(bear, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Push and pop keep the torso transform from leaking into later layers that share this
        // pose stack.
        pose.pushPose();
        // From here the box coordinates are in the torso's local space, so the saddle follows the
        // body's rotation and bob.
        poseModel.torso().translateAndRotate(pose);
        VertexConsumer consumer = buffers.getBuffer(
                RenderType.entityCutoutNoCull(TEXTURE));
        saddle.render(pose, consumer, packedLight, OverlayTexture.NO_OVERLAY);
        pose.popPose();
    }

    private static LayerDefinition createMesh() {
        MeshDefinition mesh = new MeshDefinition();
        // Eleven boxes laid out about x = 2 in mirrored pairs, e.g. the side flaps span
        // -5.9..-4.68 and 8.68..9.9; each texOffs picks that box's region in the texture's UV
        // space.
        mesh.getRoot().addOrReplaceChild("saddle",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-5.5F, -12.9F, 3.94F, 15.0F, 10.8F, 0.45F)
                        .texOffs(34, 0).addBox(-5.25F, -12.4F, 4.2F, 14.5F, 9.6F, 0.92F)
                        .texOffs(68, 0).addBox(-4.5F, -14.0F, 3.08F, 13.0F, 1.5F, 2.17F)
                        .texOffs(68, 8).addBox(-5.15F, -3.2F, 4.0F, 14.3F, 1.3F, 1.55F)
                        .texOffs(0, 18).addBox(-5.9F, -11.6F, -1.45F, 1.22F, 8.2F, 5.75F)
                        .texOffs(22, 18).addBox(8.68F, -11.6F, -1.45F, 1.22F, 8.2F, 5.75F)
                        .texOffs(44, 18).addBox(-6.05F, -10.65F, -6.95F, 0.9F, 1.5F, 11.12F)
                        .texOffs(76, 18).addBox(9.15F, -10.65F, -6.95F, 0.9F, 1.5F, 11.12F)
                        .texOffs(0, 39).addBox(-5.6F, -10.65F, -7.21F, 15.2F, 1.5F, 0.6F)
                        .texOffs(39, 39).addBox(-6.29F, -10.92F, -1.0F, 0.55F, 2.05F, 2.2F)
                        .texOffs(63, 39).addBox(9.75F, -10.92F, -1.0F, 0.55F, 2.05F, 2.2F),
                PartPose.ZERO);
        // UVs are computed against 128×64, so the saddle texture is read in that layout.
        return LayerDefinition.create(mesh, 128, 64);
    }

    private static final class BearPoseModel extends PolarBearModel<PolarBear> {
        private BearPoseModel() {
            // Bakes a fresh vanilla polar-bear body layer, so this copy shares no parts with the
            // renderer's own model.
            super(PolarBearModel.createBodyLayer().bakeRoot());
        }

        private ModelPart torso() {
            return this.body;
        }
    }
}
