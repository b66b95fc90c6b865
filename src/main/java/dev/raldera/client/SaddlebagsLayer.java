/*
 * Draws saddlebags on adult bears whose BAGS data attachment is true, the same flag ClientHooks
 * checks before requesting cargo. The layer follows the saddle's method. A private polar-bear
 * model is posed from the bear's animation each frame, and its torso transform is pushed onto the
 * pose stack. A mesh baked once at construction is then drawn from the saddlebag texture.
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

/** Side packs hanging from the bear's torso. */
public final class SaddlebagsLayer extends RenderLayer<PolarBear, PolarBearModel<PolarBear>> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("raldera", "textures/entity/bear_saddlebags.png");

    /**
     * Exists only to expose the protected body part of a model posed apart from the renderer's
     * own.
     */
    private final PouchPoseModel poseModel = new PouchPoseModel();
    /**
     * Baked once per layer; the root's only child is the bags part.
     */
    private final ModelPart bags = mesh().bakeRoot().getChild("bags");

    public SaddlebagsLayer(RenderLayerParent<PolarBear, PolarBearModel<PolarBear>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers,
            int packedLight, PolarBear bear, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!bear.getData(Raldera.BAGS.get()) || bear.isBaby()) {
            return;
        }
        // Same order as the renderer, prepareMobModel then setupAnim, before the torso transform
        // is read.
        poseModel.prepareMobModel(bear, limbSwing, limbSwingAmount, partialTick);
        poseModel.setupAnim(bear, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The pose stack is restored afterwards so the bear and any later layers are unaffected.
        pose.pushPose();
        poseModel.torso().translateAndRotate(pose);
        VertexConsumer vertices = buffers.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
        bags.render(pose, vertices, packedLight, OverlayTexture.NO_OVERLAY);
        pose.popPose();
    }

    private static LayerDefinition mesh() {
        MeshDefinition mesh = new MeshDefinition();
        // Eight boxes in left/right pairs centred on x = 2: the main pouches span -9.8..-5.7 and
        // 9.7..13.8, and the remaining three pairs mirror the same way.
        mesh.getRoot().addOrReplaceChild("bags",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-9.8F, -11.7F, -1.75F, 4.1F, 8.4F, 6.3F)
                        .texOffs(34, 0).addBox(9.7F, -11.7F, -1.75F, 4.1F, 8.4F, 6.3F)
                        .texOffs(70, 0).addBox(-10.1F, -12.0F, 2.45F, 4.7F, 9.0F, 2.0F)
                        .texOffs(96, 0).addBox(9.4F, -12.0F, 2.45F, 4.7F, 9.0F, 2.0F)
                        .texOffs(0, 22).addBox(-6.1F, -10.6F, 4.14F, 1.0F, 6.3F, 0.48F)
                        .texOffs(48, 22).addBox(9.1F, -10.6F, 4.14F, 1.0F, 6.3F, 0.48F)
                        .texOffs(72, 40).addBox(-10.3F, -9.0F, 0.55F, 0.6F, 2.0F, 2.5F)
                        .texOffs(94, 40).addBox(13.7F, -9.0F, 0.55F, 0.6F, 2.0F, 2.5F),
                PartPose.ZERO);
        // Same 128×64 UV space as the saddle mesh, against which the texOffs values are read.
        return LayerDefinition.create(mesh, 128, 64);
    }

    private static final class PouchPoseModel extends PolarBearModel<PolarBear> {
        PouchPoseModel() {
            // A freshly baked body layer, so posing it never disturbs the renderer's model.
            super(PolarBearModel.createBodyLayer().bakeRoot());
        }

        ModelPart torso() {
            return this.body;
        }
    }
}
