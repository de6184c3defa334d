/*
 * Draws CursedSpider entities on the client with a CursedSpiderModel, a 0.8 shadow radius and one
 * fixed texture for every entity. The one-argument constructor uses the CURSEDSPIDER model layer,
 * and the two-argument one lets a caller bake the model from another layer location.
 */
package geni.witherutils.common.entity.cursed.spider;

import geni.witherutils.client.render.layer.ModelLayers;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CursedSpiderRenderer extends MobRenderer<CursedSpider, CursedSpiderModel<CursedSpider>> {

    private static final ResourceLocation TEX_LOCATION = new ResourceLocation("witherutils:textures/model/entity/cursed/spider.png");

    public CursedSpiderRenderer(EntityRendererProvider.Context context) {
        this(context, ModelLayers.CURSEDSPIDER);
    }

    public CursedSpiderRenderer(EntityRendererProvider.Context context, ModelLayerLocation location) {
        // Bakes a new model from the given layer location on each construction, so every renderer
        // instance owns its own model.
        super(context, new CursedSpiderModel<CursedSpider>(context.m_174023_(location)), 0.8F);
    }

    @Override
    protected float m_6441_(CursedSpider entity) {
        // Returns a constant 180 degrees whatever the entity's state.
        return 180.0F;
    }

    @Override
    public ResourceLocation m_5478_(CursedSpider entity) {
        // The same texture for every entity; the argument is not read.
        return TEX_LOCATION;
    }

}
