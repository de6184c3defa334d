/*
 * Draws the miner block entity each frame in three layers. First the MINERCIRCLE model is offset
 * and stretched by facing and drawn with the eyes render type over the percentcircle texture.
 * Next, when render is 1, renderPreview outlines the mining area from facing and range. Last, the
 * MINERWHEEL item is centred, scaled and spun by the interpolated fanRotation about an axis chosen
 * by facing. Each layer opens and closes its own pose level, so their transforms do not leak into
 * one another.
 */
package geni.witherutils.common.block.miner;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import geni.witherutils.client.render.type.WURenderType;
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
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class MinerRenderer implements BlockEntityRenderer<MinerBlockEntity> {

    public MinerRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
    }

    @Override
    public void m_6922_(MinerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {

        // Nothing is drawn for a null entity or one where m_58898_ returns false.
        if (tile == null || !tile.m_58898_())
            return;

        // Replaces the incoming light with light sampled at the position given by m_7494_ of the
        // block's position; the circle and the wheel both use this value.
        light = LevelRenderer.m_109541_(tile.m_58904_(), tile.m_58899_().m_7494_());

        matrixStack.m_85836_();

        // Only one of these facing branches runs. EAST and WEST move x by plus or minus 0.2 and z
        // by 1, stretch z by 1.025 and turn 90 degrees about f_122225_. NORTH, SOUTH, UP and DOWN
        // move 0.2 along their own axis and stretch x by 1.025.
        if (tile.getCurrentFacing() == Direction.EAST) {
            matrixStack.m_85837_(0.2f, 0, 1);
            matrixStack.m_85841_(1.0f, 1.0f, 1.025f);
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(90f));
        }

        if (tile.getCurrentFacing() == Direction.WEST) {
            matrixStack.m_85837_(-0.2f, 0, 1);
            matrixStack.m_85841_(1.0f, 1.0f, 1.025f);
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(90f));
        }

        if (tile.getCurrentFacing() == Direction.NORTH) {
            matrixStack.m_85837_(0f, 0, -0.2f);
            matrixStack.m_85841_(1.025f, 1f, 1f);
        }

        if (tile.getCurrentFacing() == Direction.SOUTH) {
            matrixStack.m_85837_(0f, 0, 0.2f);
            matrixStack.m_85841_(1.025f, 1f, 1f);
        }

        if (tile.getCurrentFacing() == Direction.UP) {
            matrixStack.m_85837_(0f, 0.2f, 0f);
            matrixStack.m_85841_(1.025f, 1f, 1f);
        }

        if (tile.getCurrentFacing() == Direction.DOWN) {
            matrixStack.m_85837_(0f, -0.2f, 0f);
            matrixStack.m_85841_(1.025f, 1f, 1f);
        }

        Minecraft mc = Minecraft.m_91087_();
        ItemStack item = new ItemStack(BlockRegistry.MINERCIRCLE.get());

        // The model is resolved from an ItemStack of MINERCIRCLE built fresh each frame, with the
        // entity's level and no living entity.
        BakedModel model = mc.m_91291_().m_174264_(item, tile.m_58904_(), null, 0);

        // The model is drawn into a buffer bound to the eyes render type with the percentcircle
        // texture, not into the model's own render type.
        VertexConsumer consumer = buffer.m_6299_(WURenderType.eyes(new ResourceLocation("witherutils:textures/block/percentcircle.png")));
        Minecraft.m_91087_().m_91291_().m_115189_(model, item, light, overlaylight, matrixStack, consumer);

        matrixStack.m_85849_();
        // Runs after the circle's pose is closed, so the outline starts from the block origin
        // without the facing offsets above.
        if (tile.render == 1) renderPreview(tile, partialTicks, matrixStack, buffer, overlaylight, overlaylight);


        {
            matrixStack.m_85836_();

            // The wheel starts at the scaled center plus 0.5 on each axis, scaled by
            // getSizeScaled() + 1. The facing case below adds the center again plus 0.2 toward the
            // facing.
            Vector3f center = UtilRenderItem.getCenterScaled();
            matrixStack.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() + 0.5f, center.m_122269_() + 0.5f);
            float scale = UtilRenderItem.getSizeScaled();
            matrixStack.m_85841_(scale + 1f, scale + 1f, scale + 1f);
         
            // Interpolates between the last two fan angles. With prevFanRotation 10, fanRotation
            // 20 and partialTicks 0.25, this gives 10 + 10 * 0.25 = 12.5 degrees.
            float rotation = tile.prevFanRotation + (tile.fanRotation - tile.prevFanRotation) * partialTicks;
            Direction facing = tile.getCurrentFacing();
            // All six directions have a case. Each spins the wheel about f_122223_, with a 0.015
            // side offset and 0.2 toward the facing.
            switch (facing) {
            case UP:
                matrixStack.m_85837_(center.m_122239_() + 0.015f, center.m_122260_() + 0.2f, center.m_122269_() + 0f);
                matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));
                break;
            case DOWN:
                matrixStack.m_85837_(center.m_122239_() + 0.015f, center.m_122260_() - 0.2f, center.m_122269_() + 0f);
                matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));
                break;
            case NORTH:
                matrixStack.m_85837_(center.m_122239_() + 0.015f, center.m_122260_() + 0f, center.m_122269_() - 0.2f);
                // NORTH alone negates the angle, so its spin runs opposite to the SOUTH, UP and
                // DOWN cases.
                matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-rotation));
                break;
            case SOUTH:
                matrixStack.m_85837_(center.m_122239_() + 0.015f, center.m_122260_() + 0f, center.m_122269_() + 0.2f);
                matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

                break;
            case WEST:
                matrixStack.m_85837_(center.m_122239_() - 0.2f, center.m_122260_() + 0f, center.m_122269_() + 0.015f);
                // WEST and EAST first turn minus or plus 90 degrees about f_122225_, then apply
                // the spin about f_122223_ in that turned frame.
                matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(-90.0f));

                matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));

                break;
            case EAST:
                matrixStack.m_85837_(center.m_122239_() + 0.2f, center.m_122260_() + 0f, center.m_122269_() - 0.015f);
                matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0f));

                matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));
                break;
            }
            
            // Uses the light sampled above and a fixed OverlayTexture constant rather than the
            // overlaylight parameter.
            Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.MINERWHEEL.get()), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrixStack, buffer, 1);
            matrixStack.m_85849_();
           
        }
    
        
    }
 
    /**
     * Moves to the pivot, rotates by angle about axis, then moves back, so the rotation turns
     * around pivot rather than the current origin. The flag is passed to the Quaternion to say
     * whether angle is in degrees. MinerScreen carries an identical helper.
     */
    public static void rotateAroundPivot(PoseStack poseStack, Vector3f pivot, Vector3f axis, float angle, boolean degrees) {
        poseStack.m_85837_(pivot.m_122239_(),    pivot.m_122260_(),    pivot.m_122269_()); 
        poseStack.m_85845_(new Quaternion(axis, angle, degrees)); 
        poseStack.m_85837_(-pivot.m_122239_(), -pivot.m_122260_(), -pivot.m_122269_()); 

    }

	/**
	 * Outlines the block-sized column in front of the facing side. It is one block deep when range
	 * is 0 and five blocks deep otherwise. The box is drawn with the lines render type and 0, 0.5,
	 * 0.5, 0.75 as its four colour floats.
	 */
	public void renderPreview(MinerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int combinedLightIn, int combinedOverlayIn) {

	    VertexConsumer ivertexbuilder = buffer.m_6299_(RenderType.m_110504_());
	    matrixStack.m_85836_();
	    // Shifts the outline by -0.0005 on each axis and scales it to 0.999, so it sits slightly
	    // inside whole-block boundaries.
	    matrixStack.m_85837_(-0.0005, -0.0005, -0.0005);
	    matrixStack.m_85841_(0.999f, 0.999f, 0.999f);
	
	    // outline of the mining area in front of the block, longer when range is enabled
	    AABB thebox = new AABB(0, 0, 0, 0, 0, 0);
	
	    // Each facing check is bracketed by its own open and close with no transform inside, so
	    // these pairs leave the pose unchanged; only thebox differs.
	    matrixStack.m_85836_();
	    if (tile.getCurrentFacing() == Direction.NORTH) {
	    	
	    	thebox = new AABB(0, 0, -1, 1, 1, 0);
	    	if (tile.range != 0) thebox = new AABB(0, 0, -5, 1, 1, 0);
	        
	    }
	    matrixStack.m_85849_();
	
	    matrixStack.m_85836_();
	    if (tile.getCurrentFacing() == Direction.SOUTH) {
	
	    	// AABB orders its corners, so (0,0,2,1,1,1) spans z 1 to 2, and the range box spans z
	    	// 1 to 6. EAST and UP follow the same pattern on x and y.
	    	thebox = new AABB(0, 0, 2, 1, 1, 1);
	        if (tile.range != 0) thebox = new AABB(0, 0, 6, 1, 1, 1);
	        
	    }
	    matrixStack.m_85849_();
	
	    matrixStack.m_85836_();
	    if (tile.getCurrentFacing() == Direction.EAST) {
	
	    	thebox = new AABB(2, 0, 0, 1, 1, 1);
	    	if (tile.range != 0) thebox = new AABB(6, 0, 0, 1, 1, 1);
	        
	    }
	    matrixStack.m_85849_();
	
	    matrixStack.m_85836_();
	    if (tile.getCurrentFacing() == Direction.WEST) {
	
	    	thebox = new AABB(-1, 0, 0, 0, 1, 1);
	    	if (tile.range != 0) thebox = new AABB(-5, 0, 0, 0, 1, 1);
	        
	    }
	    matrixStack.m_85849_();
	
	    matrixStack.m_85836_();
	    if (tile.getCurrentFacing() == Direction.UP) {
	
	    	thebox = new AABB(0, 2, 0, 1, 1, 1);
	    	if (tile.range != 0) thebox = new AABB(0, 6, 0, 1, 1, 1);
	        
	    }
	    matrixStack.m_85849_();
	
	    matrixStack.m_85836_();
	    if (tile.getCurrentFacing() == Direction.DOWN) {
	
	    	// DOWN spans y -1 to 0, or -5 to 0 with range on; NORTH and WEST mirror this on z and
	    	// x.
	    	thebox = new AABB(0, -1, 0, 1, 0, 1);
	    	if (tile.range != 0) thebox = new AABB(0, -5, 0, 1, 0, 1);
	        
	    }
	    matrixStack.m_85849_();
	
	    // If the facing matched none of the branches, thebox stays the zero-size box at the
	    // origin.
	    LevelRenderer.m_109646_(matrixStack, ivertexbuilder, thebox, 0.0f, 0.5f, 0.5f, 0.75f);
	    // Closes the level opened at the start of renderPreview, undoing the small shift and
	    // scale.
	    matrixStack.m_85849_();
	}

   
}
