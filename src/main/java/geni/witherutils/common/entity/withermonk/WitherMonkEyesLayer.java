/*
 * Draws the whole monk model again with the eyes texture, but only while the monk reports
 * isActive. The render type is built once in a static field and returned by renderType, and the
 * render method draws into the buffer it gets from that type.
 */
package geni.witherutils.common.entity.withermonk;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WitherMonkEyesLayer extends RenderLayer<WitherMonk, WitherMonkModel<WitherMonk>> {

	private static final RenderType WITHERMONK_EYES = RenderType.m_110488_(new ResourceLocation("witherutils:textures/model/armor/withersteel_armor_eyes.png"));

	public WitherMonkEyesLayer(RenderLayerParent<WitherMonk, WitherMonkModel<WitherMonk>> playerModelIn) {
		super(playerModelIn);
	}

	@Override
	public void m_6494_(PoseStack matrix, MultiBufferSource bufferSource, int packedLight, WitherMonk entity,
			float limbSwing, float limbSwingAmount, float bodyYaw, float age, float netHeadYaw, float headPitch) {
		// if the entity is not active don't render the eyes
		if (!entity.isActive())
			return;
		VertexConsumer vertexconsumer = bufferSource.m_6299_(this.renderType());
		// The fixed value 15728640 is passed instead of packedLight, so the eyes' light does not
		// follow the monk's surroundings; the four colour and alpha factors are all 1.
		this.m_117386_().m_7695_(matrix, vertexconsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	public RenderType renderType() {
		return WITHERMONK_EYES;
	}
}
