/*
 * Draws the farmer's light model over the block with an eyes render type bound to the EMISSIVE
 * texture. m_6922_ centres the pose on the block and calls renderEmissiveModel. That method
 * applies the model's camera transforms, moves back to the block corner and renders the quads.
 * Each method pushes and pops its own pose, so the caller's matrix is restored.
 */
package geni.witherutils.common.block.farmer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import geni.witherutils.client.model.special.SpecialModels;
import geni.witherutils.client.render.type.WURenderType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class FarmerRenderer implements BlockEntityRenderer<FarmerBlockEntity> {
	
    public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/percentem.png");

	public FarmerRenderer(BlockEntityRendererProvider.Context context) {
		
	}
	
	@Override
	public void m_6922_(FarmerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferIn, int light, int combinedLight) {
		if (tile == null || !tile.m_58898_()) {
			return;
		}
				
		matrixStack.m_85836_();
		// Shifting half a block on each axis puts the camera transforms around the block centre.
		// renderEmissiveModel's -0.5 shift then returns the origin to the corner, a net offset of
		// zero.
		matrixStack.m_85837_(0.50, 0.50, 0.50);
        
        renderEmissiveModel(SpecialModels.FARMER_LIGHT.getModel(), ItemTransforms.TransformType.NONE, false, matrixStack, bufferIn, -1, combinedLight, OverlayTexture.f_118083_);
		        
		matrixStack.m_85849_();
	}
	
    public static void renderEmissiveModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHand, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
		matrixStack.m_85836_();

		ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHand);
		matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
		// A model for which m_7521_ is true gets no quads, but the pose push and pop around this
		// check still pair up.
		if (!model.m_7521_()) {
			VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.eyes(EMISSIVE));
			Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
		}

		matrixStack.m_85849_();
	}
	
}
