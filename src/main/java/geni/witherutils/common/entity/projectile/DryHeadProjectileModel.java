/*
 * Supplies a model whose layer holds one part, "renderer", which has no cubes and sits on a 32 by
 * 16 texture. That single part serves as the root and as the only entry of getParts. Head yaw and
 * pitch are converted from degrees to radians on that part, and the render body is empty, so
 * nothing is written to the vertex consumer.
 */
package geni.witherutils.common.entity.projectile;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class DryHeadProjectileModel<T extends Entity> extends HierarchicalModel<T> {

    private final ModelPart renderer;

    public DryHeadProjectileModel(ModelPart root) {
        // This child name must match the one given to m_171599_ in createBodyLayer.
        this.renderer = root.m_171324_("renderer");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The texture offset is set to 0,0, but no boxes are added to the builder.
        partdefinition.m_171599_("renderer", CubeListBuilder.m_171558_().m_171514_(0, 0), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 32, 16);
    }

    public Iterable<ModelPart> getParts() {
        return ImmutableList.of(renderer);
    }

    @Override
    public ModelPart m_142109_() {
        return renderer;
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Multiplying by pi over 180 turns degrees into radians; for example, a netHeadYaw of 90
        // gives about 1.571.
        this.renderer.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.renderer.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(@Nonnull PoseStack matrix, @Nonnull VertexConsumer vertexBuilder, int light, int overlayLight, float red, float green, float blue, float alpha) {
    }
}
