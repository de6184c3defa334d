/*
 * Draws the projectile with its own model, baked straight from
 * DryHeadProjectileModel.createBodyLayer rather than from a layer held by the context. Each frame
 * it spins the model with two time-driven rotations and halves its size. The pose is pushed before
 * these transforms and popped after drawing, so none of them carry over to whatever is rendered
 * next.
 */
package geni.witherutils.common.entity.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class DryHeadProjectileRenderer extends EntityRenderer<DryHeadProjectile> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("witherutilsactor:textures/model/entity/dryhead_projectile.png");
    private final DryHeadProjectileModel<DryHeadProjectile> model;

    public DryHeadProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new DryHeadProjectileModel<>(DryHeadProjectileModel.createBodyLayer().m_171564_());
    }

    @Override
    public void m_7392_(DryHeadProjectile entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // f_19797_ plus partialTicks gives a time that changes smoothly between ticks. At time 0
        // the two angles come out as 0 and 180; at about 15.7 they come out as about 180 and 0.
        float time = entityIn.f_19797_ + partialTicks;
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_((float) Math.sin(time * 0.1F) * 180.0F));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_((float) Math.cos(time * 0.1F) * 180.0F));
        matrixStackIn.m_85841_(0.5F, 0.5F, 0.5F);
        model.m_6839_(entityIn, 0, 0, 0);
        VertexConsumer vertexBuilder = bufferIn.m_6299_(model.m_103119_(TEXTURE));
        model.m_7695_(matrixStackIn, vertexBuilder, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStackIn.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(DryHeadProjectile entity) {
        return TEXTURE;
    }

}
