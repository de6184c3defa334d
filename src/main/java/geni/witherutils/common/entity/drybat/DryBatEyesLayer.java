/*
 * Draws a second pass of the DryBat model with an eyes texture on top of the base render.
 * DryBatRenderer adds this layer, and the parent model from m_117386_() is drawn again with the
 * eyes render type.
 */
package geni.witherutils.common.entity.drybat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class DryBatEyesLayer extends RenderLayer<DryBat, DryBatModel<DryBat>> {

  /**
   * Built once from the eyes texture and shared by every DryBat rendered with this layer.
   */
  private static final RenderType DRYBAT_EYES = RenderType.m_110488_(new ResourceLocation("witherutils:textures/model/entity/drybat_eyes.png"));

  public DryBatEyesLayer(RenderLayerParent<DryBat, DryBatModel<DryBat>> playerModelIn) {
    super(playerModelIn);
  }

  @Override
  public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, DryBat entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
    // The buffer for the eyes render type is fetched from the shared MultiBufferSource, so these
    // vertices go into a different batch from the base texture.
    VertexConsumer vertexconsumer = buffer.m_6299_(renderType());
    // The constant 15728640 is passed instead of packedLight, so the eyes' brightness does not
    // follow the light at the bat's position. The colour factors of 1.0 leave the texture untinted
    // and opaque.
    this.m_117386_().m_7695_(poseStack, vertexconsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
  }

  public RenderType renderType() {
    return DRYBAT_EYES;
  }

}
