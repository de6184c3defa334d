/*
 * Defines the mesh of the chest armor layer on a 128 by 64 sheet. It holds a body, a three-segment
 * cape, a separate cloak, two small side parts, and two arms with shoulder pads and gauntlets.
 * Parts are added to the root supplied by AbstractArmorModel.createLayer, and nested parts are
 * posed relative to their parent. Each right_ part mirrors its left_ counterpart by reflecting box
 * x ranges about zero and negating x offsets and angles.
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
public class ModelSteelMonkChest {
    
    public static LayerDefinition createBodyLayer() {
        return AbstractArmorModel.createLayer(128, 64, root -> {
            
            // Main body box plus extra plates. The last two boxes share the arguments (94, 43) and
            // sit symmetrically at x 2.5 to 4.5 and -4.5 to -2.5.
            root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F)
                    .m_171514_(114, 52).m_171481_(-3.0F, 1.2F, -3.5F, 6.0F, 10.0F, 1.0F)
                    .m_171514_(36, 45).m_171481_(-4.0F, 1.0F, 2.0F, 8.0F, 11.0F, 2.0F)
                    .m_171514_(57, 46).m_171481_(-4.0F, 1.0F, -3.1F, 8.0F, 7.0F, 1.0F)
                    .m_171514_(56, 55).m_171481_(-4.0F, 8.0F, -3.1F, 8.0F, 4.0F, 1.0F)
                    .m_171514_(94, 43).m_171481_(2.5F, 0.5F, 2.0F, 2.0F, 1.0F, 3.0F)
                    .m_171514_(94, 43).m_171481_(-4.5F, 0.5F, 2.0F, 2.0F, 1.0F, 3.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    
            // The cape is a chain of three segments. body_cape2 is posed at y 12 inside
            // body_cape1, whose box is 12 tall, and body_cape3 at y 4 inside body_cape2, whose box
            // is 4 tall. Each segment therefore starts at the bottom edge of the one above, and
            // moving a parent moves every segment below it.
            PartDefinition body_cape1 = root.m_171599_("body_cape1", CubeListBuilder.m_171558_().m_171514_(94, 47).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 12.0F, 1.0F), PartPose.m_171419_(0.0F, 1.0F, 4.5F));
    
            PartDefinition body_cape2 = body_cape1.m_171599_("body_cape2", CubeListBuilder.m_171558_().m_171514_(94, 59).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
    
            body_cape2.m_171599_("body_cape3", CubeListBuilder.m_171558_().m_171514_(94, 59).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
    
            // Uses the same box and pose as body_cape1, but is attached to root with no children,
            // giving a single unsegmented copy of the first cape panel.
            root.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(94, 47).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 12.0F, 1.0F), PartPose.m_171419_(0.0F, 1.0F, 4.5F));
    
            // soulone and soultwo are a mirrored pair at x -9 to -7 and 7 to 9, each built from
            // two 1-unit boxes around a 2 by 3 by 2 box.
            root.m_171599_("soulone", CubeListBuilder.m_171558_().m_171514_(29, 39).m_171481_(-8.5F, 11.0F, -0.5F, 1.0F, 1.0F, 1.0F)
                .m_171514_(27, 41).m_171481_(-9.0F, 8.0F, -1.0F, 2.0F, 3.0F, 2.0F)
                .m_171514_(29, 39).m_171481_(-8.5F, 7.0F, -0.5F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    
            root.m_171599_("soultwo", CubeListBuilder.m_171558_().m_171514_(29, 39).m_171481_(7.5F, 11.0F, -0.5F, 1.0F, 1.0F, 1.0F)
                .m_171514_(27, 41).m_171481_(7.0F, 8.0F, -1.0F, 2.0F, 3.0F, 2.0F)
                .m_171514_(29, 39).m_171481_(7.5F, 7.0F, -0.5F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    
            PartDefinition left_arm = root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
    
            // Empty part with a zero pose that exists only as parent of the rotated pad group, so
            // the group is posed relative to the arm.
            PartDefinition left_shoulderpad = left_arm.m_171599_("left_shoulderpad", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    
            // The pad group is rotated -0.4363 on the last angle, and the right pad uses +0.4363.
            left_shoulderpad.m_171599_("left_shoulderpad_group", CubeListBuilder.m_171558_().m_171514_(77, 46).m_171481_(0.8F, -0.9F, -2.5F, 1.0F, 2.0F, 5.0F)
                .m_171514_(76, 45).m_171481_(1.8F, -0.9F, -3.0F, 1.0F, 1.0F, 6.0F)
                .m_171514_(76, 34).m_171481_(0.8F, -4.9F, -3.0F, 3.0F, 4.0F, 6.0F)
                .m_171514_(56, 35).m_171481_(-1.5F, -6.0F, -2.5F, 5.0F, 5.0F, 5.0F), PartPose.m_171423_(2.0F, 3.0F, 0.0F, 0.0F, 0.0F, -0.4363F));
    
            left_arm.m_171599_("left_gauntlet", CubeListBuilder.m_171558_().m_171514_(114, 23).m_171481_(1.9F, 3.5F, -2.5F, 2.0F, 6.0F, 5.0F)
                .m_171514_(85, 28).m_171481_(-1.1F, 4.0F, -2.5F, 3.0F, 1.0F, 5.0F)
                .m_171514_(85, 28).m_171481_(-1.1F, 6.5F, -2.5F, 3.0F, 1.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    
            // Mirror of left_arm. The box spans x -3 to 1 here against -1 to 3 there, and the pose
            // is at x -5 instead of 5.
            PartDefinition right_arm = root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
    
            PartDefinition right_shoulderpad = right_arm.m_171599_("right_shoulderpad", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    
            right_shoulderpad.m_171599_("right_shoulderpad_group", CubeListBuilder.m_171558_().m_171514_(77, 46).m_171480_().m_171481_(-1.8F, -0.9F, -2.5F, 1.0F, 2.0F, 5.0F).m_171555_(false)
                .m_171514_(76, 45).m_171480_().m_171481_(-2.8F, -0.9F, -3.0F, 1.0F, 1.0F, 6.0F).m_171555_(false)
                .m_171514_(76, 34).m_171480_().m_171481_(-3.8F, -4.9F, -3.0F, 3.0F, 4.0F, 6.0F).m_171555_(false)
                .m_171514_(56, 35).m_171480_().m_171481_(-3.5F, -6.0F, -2.5F, 5.0F, 5.0F, 5.0F).m_171555_(false), PartPose.m_171423_(-2.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.4363F));
    
            right_arm.m_171599_("right_gauntlet", CubeListBuilder.m_171558_().m_171514_(114, 23).m_171480_().m_171481_(-3.9F, 3.5F, -2.5F, 2.0F, 6.0F, 5.0F).m_171555_(false)
                .m_171514_(85, 28).m_171480_().m_171481_(-1.9F, 4.0F, -2.5F, 3.0F, 1.0F, 5.0F).m_171555_(false)
                .m_171514_(85, 28).m_171480_().m_171481_(-1.9F, 6.5F, -2.5F, 3.0F, 1.0F, 5.0F).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        });
    }

    /**
     * Empty body, so calling it changes no part pose.
     */
    public void setupAnim(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
