/*
 * Draws the flood gate block entity in the world: a central gate model, then a faucet model with a
 * glowing light overlay on each of the four horizontal sides, and, while the entity's render flag
 * is 1, an outline of the box returned by getAABBForRender. m_6922_ drives each pass. It computes
 * one light value and a shared center and scale from UtilRenderItem, and hands them to renderGate
 * and renderFaucets. The two static model helpers place a baked model centered on the current pose
 * and differ only in the buffer they write to.
 */
package geni.witherutils.common.block.floodgate;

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

public class FloodGateRenderer implements BlockEntityRenderer<FloodGateBlockEntity> {
	
	public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/floodgate/emissive.png");
	
	public FloodGateRenderer(BlockEntityRendererProvider.Context context) {}

	@Override
	public void m_6922_(FloodGateBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource rtb, int light, int ov) {

		// Without a level there is no position to sample light from, so nothing is drawn.
		if (te.m_58904_() == null)
			return;

		final Vector3f center = UtilRenderItem.getCenterScaled();
		final float scale = UtilRenderItem.getSizeScaled();

		// The light passed in is replaced by a value sampled from the level at a position derived
		// from the block's own, and every model below uses it.
		light = LevelRenderer.m_109541_(te.m_58904_(), te.m_58899_().m_6630_(255));
		
		// The gate is drawn before the faucets, and the preview box last, so the preview sees any
		// pose changes the earlier calls left behind.
		renderGate(te, partialTicks, matrix, rtb, light, ov, center, scale);
		renderFaucets(te, partialTicks, matrix, rtb, light, ov, center, scale);

		if (te.render == 1) {
			renderPreview(te, partialTicks, matrix, rtb, light, ov);
		}
	}

	/**
	 * Moves to the shared center plus half a block and scales by scale + 1, so a size of 0 still
	 * draws the gate at unit size.
	 */
	public void renderGate(FloodGateBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource rtb, int light, int ov, Vector3f center, float scale) {
        matrix.m_85836_();
        matrix.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() + 0.5f, center.m_122269_() + 0.5f);
        matrix.m_85841_((scale + 1.0f), (scale + 1.0f), (scale + 1.0f));
		renderColoredModel(SpecialModels.FLOODGATE.getModel(), ItemTransforms.TransformType.NONE, false, matrix, rtb, 0xFFFFFFFF, light, OverlayTexture.f_118083_);
        matrix.m_85849_();
	}
	
	/**
	 * Each faucet gets its own pose, built from the same center and scale as the gate and then
	 * turned toward its side.
	 */
	public void renderFaucets(FloodGateBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource rtb, int light, int ov, Vector3f center, float scale) {
		for (Direction facing : Direction.values()) {
			// Only the four horizontal facings get a faucet; UP and DOWN are skipped.
			if(facing != Direction.UP && facing != Direction.DOWN) {
		        matrix.m_85836_();
		        matrix.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() + 0.5f, center.m_122269_() + 0.5f);
		        matrix.m_85841_((scale + 1.0f), (scale + 1.0f), (scale + 1.0f));
				// Angles about one shared axis: NORTH 0, SOUTH 180, EAST -90 and WEST 90 degrees.
				if(facing ==  Direction.NORTH) {
					matrix.m_85845_(Vector3f.f_122225_.m_122240_(0.0f));
				} else if(facing ==  Direction.SOUTH) {
					matrix.m_85845_(Vector3f.f_122225_.m_122240_(180.0f));
				}  else if(facing ==  Direction.EAST) {
					matrix.m_85845_(Vector3f.f_122225_.m_122240_(-90f));
				}  else if(facing ==  Direction.WEST) {
					matrix.m_85845_(Vector3f.f_122225_.m_122240_(90.0f));
				}
				
				// sides must hold an entry for every horizontal facing, because the Boolean is
				// unboxed here.
				boolean connection = te.sides.get(facing);
				
				if(connection) {
					// A connected side moves its faucet 0.875 along the rotated z axis and tips it
					// 90 degrees about a second axis, after the facing rotation.
					matrix.m_85837_(0, 0, -0.875); 
					matrix.m_85845_(Vector3f.f_122223_.m_122240_(90.0f));					
				}
				
				renderColoredModel(SpecialModels.FLOODGATE_FAUCET.getModel(), ItemTransforms.TransformType.NONE, false, matrix, rtb, 0xFFFFFFFF, light, OverlayTexture.f_118083_);
				// The light overlay is drawn with the same pose as its faucet, so the two stay
				// aligned.
				renderEmissiveModel(SpecialModels.FLOODGATE_LIGHT.getModel(), ItemTransforms.TransformType.NONE, false, matrix, rtb, 0xFFFFFFFF, light, OverlayTexture.f_118083_);
		        matrix.m_85849_();
			}
		}
	}
	
	/**
	 * Camera transforms are applied with the given transform type, and the pose is then shifted by
	 * -0.5 on each axis so that the model's unit cube is centered on the current origin. The color
	 * argument is never read here.
	 */
	public static void renderColoredModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
		matrixStack.m_85836_();
		ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
		matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
		if (!model.m_7521_()) {
			VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(RenderType.m_110463_());
			Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
		}
		matrixStack.m_85849_();
	}
	
	/**
	 * Same placement as renderColoredModel, but it draws into the eyes-style render type built
	 * from the EMISSIVE texture, so the overlay keeps its own look regardless of the light value.
	 */
	public static void renderEmissiveModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
		matrixStack.m_85836_();
		ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
		matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
		if (!model.m_7521_()) {
			VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.eyes(EMISSIVE));
			Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
		}
		matrixStack.m_85849_();
	}

	/**
	 * Outlines the area from getAABBForRender in the lines buffer, after nudging the pose by
	 * -0.0005 and scaling it by 0.999.
	 */
	public void renderPreview(FloodGateBlockEntity te, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {
		VertexConsumer ivertexbuilder = buffer.m_6299_(RenderType.m_110504_());
		matrixStack.m_85837_(-0.0005, -0.0005, -0.0005);
		matrixStack.m_85841_(0.999f, 0.999f, 0.999f);
		LevelRenderer.m_109646_(matrixStack, ivertexbuilder, te.getAABBForRender(), 1f, 1f, 1f, 0.25f);
	}
}
