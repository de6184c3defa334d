/*
 * Draws the wither monk's cloak as a render layer, tilting it by how far the stored cloak
 * coordinates trail the monk, so the cape swings as the monk moves. All changes to the matrix sit
 * between the paired m_85836_ and m_85849_ calls. The rotated matrix and a buffer for the
 * withersteel armor texture are then passed to the parent model's renderCloak.
 */
package geni.witherutils.common.entity.withermonk;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WitherMonkCapeLayer extends RenderLayer<WitherMonk, WitherMonkModel<WitherMonk>> {

	public WitherMonkCapeLayer(RenderLayerParent<WitherMonk, WitherMonkModel<WitherMonk>> playerModelIn) {
		super(playerModelIn);
	}

	@Override
	public void m_6494_(PoseStack matrix, MultiBufferSource bufferSource, int packedLight,
			WitherMonk monk, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch) {
		matrix.m_85836_();
		// The 0.125 shift on z comes before the rotations, so the cloak turns about that offset
		// point.
		matrix.m_85837_(0.0D, 0.0D, 0.125D);
		// d0, d1 and d2 hold, for each axis, the cloak value minus the monk coordinate, each
		// blended between its old and new value by partialTicks; a cloak lagging behind a moving
		// monk gives a nonzero gap.
		double d0 = Mth.m_14139_(partialTicks, monk.xCloakO, monk.xCloak)
				- Mth.m_14139_(partialTicks, monk.f_19854_, monk.m_20185_());
		double d1 = Mth.m_14139_(partialTicks, monk.yCloakO, monk.yCloak)
				- Mth.m_14139_(partialTicks, monk.f_19855_, monk.m_20186_());
		double d2 = Mth.m_14139_(partialTicks, monk.zCloakO, monk.zCloak)
				- Mth.m_14139_(partialTicks, monk.f_19856_, monk.m_20189_());
		// f blends the two body angle fields by partialTicks; d3 and d4 are taken from f after the
		// degrees-to-radians conversion and are used to split the gap relative to the body.
		float f = monk.f_20884_ + (monk.f_20883_ - monk.f_20884_) * partialTicks;
		double d3 = (double) Mth.m_14031_(f * ((float) Math.PI / 180F));
		double d4 = (double) (-Mth.m_14089_(f * ((float) Math.PI / 180F)));
		// The vertical gap is scaled by 10 and held to -6..32; for example, a gap of 5 gives 50,
		// which is clipped to 32.
		float f1 = (float) d1 * 10.0F;
		f1 = Mth.m_14036_(f1, -6.0F, 32.0F);
		// f2 is one projection of the horizontal gap times 100, held to 0..150; f3 is the
		// crosswise projection, held to -20..20, so 0.3 gives 30 and is clipped to 20.
		float f2 = (float) (d0 * d3 + d2 * d4) * 100.0F;
		f2 = Mth.m_14036_(f2, 0.0F, 150.0F);
		float f3 = (float) (d0 * d4 - d2 * d3) * 100.0F;
		f3 = Mth.m_14036_(f3, -20.0F, 20.0F);
		if (f2 < 0.0F) {
			f2 = 0.0F;
		}

		// f4 blends bob by partialTicks and scales an extra swing added to f1; when bob is 0,
		// nothing is added.
		float f4 = Mth.m_14179_(partialTicks, monk.oBob, monk.bob);
		f1 += Mth.m_14031_(Mth.m_14179_(partialTicks, monk.f_19867_, monk.f_19787_) * 6.0F) * 32.0F * f4;

		// The first angle is 6 + f2/2 + f1, so f2 = 40 and f1 = 4 give 30; the next two turns use
		// half of f3 with opposite signs.
		matrix.m_85845_(Vector3f.f_122223_.m_122240_(6.0F + f2 / 2.0F + f1));
		matrix.m_85845_(Vector3f.f_122227_.m_122240_(f3 / 2.0F));
		matrix.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - f3 / 2.0F));
		VertexConsumer ivertexbuilder = bufferSource
				.m_6299_(RenderType.m_110446_(new ResourceLocation("witherutils:textures/model/armor/withersteel_armor.png")));
		this.m_117386_().renderCloak(matrix, ivertexbuilder, packedLight, OverlayTexture.f_118083_);
		matrix.m_85849_();
	}
}
