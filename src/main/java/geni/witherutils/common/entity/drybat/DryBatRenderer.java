/*
 * Renders DryBat entities on the client. It builds a DryBatModel from ModelLayers.DRYBAT with a
 * 0.25 shadow radius and adds DryBatEyesLayer. It uses one texture for every bat and shrinks the
 * pose before drawing.
 */
package geni.witherutils.common.entity.drybat;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.ModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DryBatRenderer extends MobRenderer<DryBat, DryBatModel<DryBat>> {

	private static final ResourceLocation DRYBAT = new ResourceLocation("witherutils:textures/model/entity/drybat.png");

	public DryBatRenderer(EntityRendererProvider.Context context) {
		// The eyes layer is given this renderer as its parent, so it draws the same model instance
		// created here.
		super(context, new DryBatModel<>(context.m_174023_(ModelLayers.DRYBAT)), (float) 0.25F);
		this.m_115326_(new DryBatEyesLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(DryBat entity) {
		return DRYBAT;
	}

	@Override
	protected void m_7546_(DryBat entity, PoseStack poseStack, float partialTick) {
		// A 0.35 scale on all three axes draws the model at 35% of its size in each direction.
		poseStack.m_85841_(0.35F, 0.35F, 0.35F);
	}

}
