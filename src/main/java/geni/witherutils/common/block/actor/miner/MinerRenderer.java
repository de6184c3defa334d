/*
 * Draws the miner block entity's spinning wheel and, when its render flag is 1, a translucent box
 * over the blocks in front of it. The main render method first draws that preview box. It then
 * moves and scales the pose to the block centre, turns it by the facing and the interpolated fan
 * angle, and draws the wheel item there. The preview keeps its pose changes inside its own
 * push/pop pair, so the wheel transform starts from the same pose.
 */
package geni.witherutils.common.block.actor.miner;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutils.common.util.UtilRenderItem;
import geni.witherutils.registry.BlockRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class MinerRenderer implements BlockEntityRenderer<MinerBlockEntity> {

	/**
	 * The renderer context is not used; the class keeps no state between frames.
	 */
	public MinerRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
	}

	@Override
	public void m_6922_(MinerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {
		// A missing entity, or one that fails this check on itself, is skipped before any pose
		// change, so nothing is drawn for it.
		if (tile == null || !tile.m_58898_()) { return; }

        if(tile.render == 1) {
            // The preview is drawn before the wheel's translate and scale are applied, so its box
            // is in block-local coordinates.
            renderPreview(tile, partialTicks, matrixStack, buffer, overlaylight, overlaylight);
        }
        
		Vector3f center = UtilRenderItem.getCenterScaled();
		matrixStack.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);
		float scale = UtilRenderItem.getSizeScaled();

		matrixStack.m_85841_(scale + 1, scale + 1, scale + 1);

		// Blends the previous and current fan angle by the partial tick so the spin stays smooth
		// between ticks, e.g. prev 10, current 20, partialTicks 0.5 gives 15.
		float rotation = tile.prevFanRotation + (tile.fanRotation - tile.prevFanRotation) * partialTicks;	

		// Each facing pushes the wheel 0.25 toward that face before spinning it. WEST and EAST
		// first turn it a quarter about a second axis, in opposite directions, so it faces
		// sideways. NORTH spins the other way. Any other value gets no offset or spin.
		switch(tile.getCurrentFacing()) {
		case UP:
			matrixStack.m_85837_(center.m_122239_() + 0, center.m_122260_() + 0.25F, center.m_122269_() + 0);
			matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

			break;
		case DOWN:
			matrixStack.m_85837_(center.m_122239_() + 0, center.m_122260_() + -0.25F, center.m_122269_() + 0);
			matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

			break;
		case NORTH:
			matrixStack.m_85837_(center.m_122239_() + 0, center.m_122260_() + 0, center.m_122269_() + -0.25F);
			matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-rotation));

			break;
		case SOUTH:
			matrixStack.m_85837_(center.m_122239_() + 0, center.m_122260_() + 0, center.m_122269_() + 0.25F);
			matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

			break;
		case WEST:
			matrixStack.m_85837_(center.m_122239_() + -0.25F, center.m_122260_() + 0, center.m_122269_() + 0);
			matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(-90));
			matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

			break;
		case EAST:
			
			matrixStack.m_85837_(center.m_122239_() + 0.25F, center.m_122260_() + 0, center.m_122269_() + 0);
			matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(90));
			matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

			break;
		default:
			break;
		}

		// Draws the wheel as an item with the block's light and no overlay, using the pose built
		// above.
		Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.ACTORMINERWHEEL.get()), ItemTransforms.TransformType.NONE, light,
				OverlayTexture.f_118083_, matrixStack, buffer, 1);
	}
	
    /**
     * Picks a box from the facing and range and draws it as a coloured outline. The last two
     * parameters are not read.
     */
    public void renderPreview(MinerBlockEntity tile, float partialTicks, PoseStack pFacingPoseStack, MultiBufferSource pBuffer, int xAxis, int yAxis){
    	
        final VertexConsumer ivertexbuilder = pBuffer.m_6299_(RenderType.m_110504_());
        pFacingPoseStack.m_85836_();
        // Together with the scale below, this shrinks the box a little so its faces do not sit
        // exactly on block faces.
        pFacingPoseStack.m_85837_(-0.0005D, -0.0005D, -0.0005D); //fix for z-fighting
        pFacingPoseStack.m_85841_(0.999F, 0.999F, 0.999F); //fix for z-fighting
        
        // Stays empty if the facing matches none of the cases below, so nothing visible is drawn.
        AABB thebox = new AABB(0, 0, 0, 0, 0, 0);
    	
	    	pFacingPoseStack.m_85836_();
		if(tile.getCurrentFacing() == Direction.NORTH) {
			// AABB sorts each min/max pair itself, so reversed corners as in the SOUTH case still
			// give a valid box. Every case covers one block next to the facing side, or five when
			// range is non-zero. For NORTH that is z -1..0, or -5..0.
			thebox = new AABB(0, 0, -1, 1, 1, 0);
			if(tile.range != 0 ) {
				thebox = new AABB(0, 0, -5, 1, 1, 0);
			}
		}
		pFacingPoseStack.m_85849_();

		pFacingPoseStack.m_85836_();
		if(tile.getCurrentFacing() == Direction.SOUTH) {
    			// Corners 2 and 1 give z 1..2. With range they give z 1..6.
    			thebox = new AABB(0, 0, 2, 1, 1, 1);
			if(tile.range != 0 ) {
				thebox = new AABB(0, 0, 6, 1, 1, 1);
			}
		}
		pFacingPoseStack.m_85849_();

		pFacingPoseStack.m_85836_();
		if(tile.getCurrentFacing() == Direction.EAST) {
			thebox = new AABB(2, 0, 0, 1, 1, 1);
			if(tile.range != 0 ) {
				thebox = new AABB(6, 0, 0, 1, 1, 1);
			}
		}
		pFacingPoseStack.m_85849_();

		pFacingPoseStack.m_85836_();
		if(tile.getCurrentFacing() == Direction.WEST) {
			thebox = new AABB(-1, 0, 0, 0, 1, 1);
			if(tile.range != 0 ) {
				thebox = new AABB(-5, 0, 0, 0, 1, 1);
			}
    		}
		pFacingPoseStack.m_85849_();

		pFacingPoseStack.m_85836_();
		if(tile.getCurrentFacing() == Direction.UP) {
			thebox = new AABB(0, 2, 0, 1, 1, 1);
			if(tile.range != 0 ) {
				thebox = new AABB(0, 6, 0, 1, 1, 1);
			}
		}
		pFacingPoseStack.m_85849_();

		pFacingPoseStack.m_85836_();
		if(tile.getCurrentFacing() == Direction.DOWN) {
			thebox = new AABB(0, -1, 0, 1, 0, 1);
			if(tile.range != 0 ) {
				thebox = new AABB(0, -5, 0, 1, 0, 1);
			}
		}
		pFacingPoseStack.m_85849_();

        // Colour arguments are red 0, green 0.5, blue 0.5, alpha 0.75.
        LevelRenderer.m_109646_(pFacingPoseStack, ivertexbuilder, thebox, 0, 0.5F, 0.5F, 0.75F);
        // Closes the push made at the start of this method, so the caller's pose is restored.
        pFacingPoseStack.m_85849_();
    }
}
