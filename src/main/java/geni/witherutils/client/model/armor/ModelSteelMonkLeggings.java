/*
 * Defines a leggings layer on a 128 by 64 sheet with two thin 3 by 12 by 1 plates, one per leg
 * part, added to the root given by AbstractArmorModel.createLayer.
 */
package geni.witherutils.client.model.armor;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelSteelMonkLeggings {
    
    public static LayerDefinition createBodyLayer() {
        return AbstractArmorModel.createLayer(128, 64, root -> {
            
            root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(120, 39).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 12.0F, 1.0F), PartPose.m_171419_(0.0F, -1.0F, -3.0F));
    
            // Uses the same pose (0, -1, -3) as left_leg with the box reflected. It spans x -3 to
            // 0 here against 0 to 3 there, so the two plates meet at x = 0.
            root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(120, 39).m_171480_().m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 12.0F, 1.0F).m_171555_(false), PartPose.m_171419_(0.0F, -1.0F, -3.0F));
        });
    }

    /**
     * Empty body, so calling it changes no part pose.
     */
    public void setupAnim(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
