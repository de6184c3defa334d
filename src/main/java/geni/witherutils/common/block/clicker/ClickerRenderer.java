/*
 * Draws the clicker's two special models each frame: an emissive light turned to match the block's
 * facing, and a bump part that shifts with the countdown. m_6922_ calls renderLight first, which
 * moves the pose to the block centre and rotates it without restoring it. As a result, the bump
 * model is drawn in that same rotated frame plus its own offset. Both models pass through helpers
 * that push the pose, undo the half-block centring and pop again.
 */
package geni.witherutils.common.block.clicker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutils.client.model.special.SpecialModels;
import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class ClickerRenderer implements BlockEntityRenderer<ClickerBlockEntity> {

    public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/percentem.png");

    public ClickerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(ClickerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource getter, int light, int combinedLight) {

        // Entities without a level are skipped, since both the light lookup and the facing need
        // one.
        if (tile == null || !tile.m_58898_()) {
            return;
        } 

        // The incoming light is replaced by the light sampled one block above; only the bump model
        // uses this value, while the light model gets combinedLight.
        light = LevelRenderer.m_109541_(tile.m_58904_(), tile.m_58899_().m_7494_());

        renderLight(tile, partialTicks, matrixStack, getter, light, combinedLight);
        
        Vector3f center = UtilRenderItem.getCenterScaled();
        // The bump's offset comes from the countdown: faketimer 18 gives 0.18 blocks, 9 gives 0.09
        // and 0 gives none, so the part travels 0.18 over one cycle.
        float punchout = ((float) tile.getFaketimer()) / 100f;
        // This rotation and the translation below stack on top of the facing rotation left in
        // place by renderLight.
        matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-90));
        matrixStack.m_85837_(center.m_122239_(), center.m_122260_() + punchout, center.m_122269_());
        renderColoredModel(SpecialModels.CLICKER_BUMP.getModel(), ItemTransforms.TransformType.NONE, false, matrixStack, getter, -1, light, OverlayTexture.f_118083_);

    }

    /* -----------------------------------------------------------------------------
     * Make the emissive light rotate facing angle.
     */
    public void renderLight(ClickerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource getter, int light, int combinedLight) {

        // Centring the pose makes the rotations below turn the model about the block's middle; the
        // -0.5 shift in renderEmissiveModel offsets it again for drawing. NORTH falls to default
        // and gets no rotation.
        matrixStack.m_85837_(0.5, 0.5,  0.5);
        Direction facing = tile.getCurrentFacing();
        switch(facing) {
        case UP:
            matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
            break;
        case DOWN:
            matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-90));
            break;
        case SOUTH:
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(180));
            break;
        case WEST:
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(90));
            break;
        case EAST:
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(-90));
            break;
      default:
          break;
        }
        renderEmissiveModel(SpecialModels.CLICKER_LIGHT.getModel(), ItemTransforms.TransformType.NONE, false, matrixStack, getter, -1, combinedLight, OverlayTexture.f_118083_);
    }

    /* -----------------------------------------------------------------------------
     * MODEL RENDERING TYPES Renders the model with the solid render type.
     */

    public static void renderColoredModel(BakedModel model, ItemTransforms.TransformType transformType,   boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
        // The push here and the pop at the end keep this model's camera transform and -0.5 shift
        // out of the caller's pose.
        matrixStack.m_85836_();
        ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
        matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
        if (!model.m_7521_()) {
            // The model is drawn into the RenderType.m_110451_ buffer; models for which m_7521_ is
            // true are not drawn.
            VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(RenderType.m_110451_());
            Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
        }
        matrixStack.m_85849_();
    }

    /**
     * Renders the model with the emissive eyes render type.
     */

    public static void renderEmissiveModel(BakedModel model, ItemTransforms.TransformType transformType,  boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
        matrixStack.m_85836_();
        ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
        matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
        if (!model.m_7521_()) {
            // The steps match renderColoredModel, except that the buffer comes from
            // WURenderType.eyes with the EMISSIVE texture.
            VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.eyes(EMISSIVE));
            Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
        }
        matrixStack.m_85849_();
    }
}
