/*
 * Defines the mesh of a two-leg boot layer on a 128 by 64 sheet. The mesh is built in a lambda
 * that adds parts to the root handed over by AbstractArmorModel.createLayer. Each leg is a stack
 * of boxes with three angled child plates, and the right leg repeats the left with mirrored
 * coordinates.
 */
package geni.witherutils.client.model.armor;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelSteelMonkBoots {
    
    public static LayerDefinition createBodyLayer() {
        return AbstractArmorModel.createLayer(128, 64, root -> {
            
            // Left leg posed at x = 2. Its boxes start at y 0, 3, 5 and 9 with heights of 3 to 4,
            // so together they span y 0 to 12.
            PartDefinition left_leg = root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(96, 9).m_171481_(-2.0F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F)
                .m_171514_(96, 2).m_171481_(-2.0F, 3.0F, -2.5F, 2.0F, 2.0F, 5.0F)
                .m_171514_(114, 0).m_171481_(0.0F, 3.0F, -2.5F, 2.0F, 3.0F, 5.0F)
                .m_171514_(116, 8).m_171481_(2.0F, 3.0F, -2.5F, 1.0F, 4.0F, 5.0F)
                .m_171514_(0, 16).m_171481_(-2.0F, 5.0F, -2.0F, 4.0F, 4.0F, 4.0F)
                .m_171514_(97, 9).m_171481_(-2.0F, 9.0F, -2.5F, 4.0F, 3.0F, 5.0F), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
    
            // The three child plates are posed relative to left_leg, so they follow any movement
            // of the leg.
            left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(94, 50).m_171481_(-0.2F, 0.0F, 0.0F, 1.0F, 12.0F, 2.0F), PartPose.m_171423_(1.0F, 0.0F, -2.5F, -0.2618F, 1.1345F, -0.3054F));
    
            left_leg.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(94, 49).m_171481_(-0.5F, -1.0F, 0.3F, 1.0F, 11.0F, 4.0F), PartPose.m_171423_(3.0F, 1.0F, -2.0F, 0.0F, 0.0F, -0.1309F));
    
            left_leg.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(100, 51).m_171481_(-5.0F, 0.0F, -0.5F, 4.0F, 12.0F, 1.0F), PartPose.m_171423_(3.0F, 0.0F, 2.0F, 0.0873F, 0.2182F, -0.0873F));
    
            // Mirror of left_leg, posed at x = -2 with each box reflected about x = 0. For
            // example, the first box spans x -2 to 3 on the left and -3 to 2 here. Each box is
            // wrapped in m_171480_ and m_171555_(false).
            PartDefinition right_leg = root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(96, 9).m_171480_().m_171481_(-3.0F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F).m_171555_(false)
                .m_171514_(96, 2).m_171480_().m_171481_(0.0F, 3.0F, -2.5F, 2.0F, 2.0F, 5.0F).m_171555_(false)
                .m_171514_(114, 0).m_171480_().m_171481_(-2.0F, 3.0F, -2.5F, 2.0F, 3.0F, 5.0F).m_171555_(false)
                .m_171514_(116, 8).m_171480_().m_171481_(-3.0F, 3.0F, -2.5F, 1.0F, 4.0F, 5.0F).m_171555_(false)
                .m_171514_(97, 9).m_171480_().m_171481_(-2.0F, 9.0F, -2.5F, 4.0F, 3.0F, 5.0F).m_171555_(false)
                .m_171514_(0, 16).m_171480_().m_171481_(-2.0F, 5.0F, -2.0F, 4.0F, 4.0F, 4.0F).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
    
            // Right plates mirror the left ones with x positions and the second and third angles
            // negated. right_leg_r1 pairs with left_leg_r3, and right_leg_r3 pairs with
            // left_leg_r1 (angles -0.2618, -1.1345, 0.3054 against -0.2618, 1.1345, -0.3054).
            right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(100, 51).m_171480_().m_171481_(1.0F, 0.0F, -0.5F, 4.0F, 12.0F, 1.0F).m_171555_(false), PartPose.m_171423_(-3.0F, 0.0F, 2.0F, 0.0873F, -0.2182F, 0.0873F));
    
            right_leg.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(94, 49).m_171480_().m_171481_(-0.5F, -1.0F, 0.3F, 1.0F, 11.0F, 4.0F).m_171555_(false), PartPose.m_171423_(-3.0F, 1.0F, -2.0F, 0.0F, 0.0F, 0.1309F));
    
            right_leg.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(94, 50).m_171480_().m_171481_(-0.8F, 0.0F, 0.0F, 1.0F, 12.0F, 2.0F).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, -2.5F, -0.2618F, -1.1345F, 0.3054F));
        });
    }


    /**
     * Empty body, so calling it changes no part pose.
     */
    public void setupAnim(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    
}
