/*
 * Draws CursedSkeleton entities on the client: the constructor bakes a CursedSkeletonModel from
 * the CURSEDSKELETON model layer, gives it a 0.5 shadow radius and stacks a
 * CursedSkeletonEyesLayer on top, and every entity gets the same fixed texture.
 */
package geni.witherutils.common.entity.cursed.skeleton;

import geni.witherutils.client.render.layer.ModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CursedSkeletonRenderer extends MobRenderer<CursedSkeleton, CursedSkeletonModel> {

    /**
     * Shared by all instances; m_5478_ ignores its entity argument and always returns this.
     */
    private static final ResourceLocation TEX_LOCATION = new ResourceLocation("witherutils:textures/model/entity/cursed/skeleton.png");

    public CursedSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, new CursedSkeletonModel(context.m_174023_(ModelLayers.CURSEDSKELETON)), 0.5F);
        this.m_115326_(new CursedSkeletonEyesLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(CursedSkeleton entity) {
        return TEX_LOCATION;
    }

}
