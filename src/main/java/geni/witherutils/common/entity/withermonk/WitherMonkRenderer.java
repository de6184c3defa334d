/*
 * Draws every monk with one model baked from ModelLayers.WITHERMONK and a single fixed texture,
 * then stacks eye, held-item and cape layers on top.
 */
package geni.witherutils.common.entity.withermonk;

import geni.witherutils.client.render.layer.ModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WitherMonkRenderer extends MobRenderer<WitherMonk, WitherMonkModel<WitherMonk>> {

	private static final ResourceLocation WITHERMONK_LOCATION = new ResourceLocation("witherutils:textures/model/armor/withersteel_armor.png");
	public WitherMonkRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new WitherMonkModel<>(pContext.m_174023_(ModelLayers.WITHERMONK)), 1.0F);
		// Layers draw in the order they are added.
		this.m_115326_(new WitherMonkEyesLayer(this));
		this.m_115326_(new WitherMonkItemLayer<>(this));
		this.m_115326_(new WitherMonkCapeLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(WitherMonk pEntity) {
		// The entity is ignored, so every monk shares this texture.
		return WITHERMONK_LOCATION;
	}

}
