/*
 * Builds a helmet model layer: one head cube on a 128 by 64 texture, with an empty animation hook.
 */
package geni.witherutils.client.model.armor;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelMonkHelmet
{

    public static LayerDefinition createBodyLayer()
    {
        // The cube spans nine units each way, from -4.5 to 4.5 across and -9 to 0 vertically, and
        // reads its texture from offset (0, 46).
        return AbstractArmorModel.createLayer(128, 64, (root) -> root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171481_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F), PartPose.f_171404_));
    }

    public void setupAnim(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

}
