/*
 * Draws the door as two item models placed around the block centre. The lower half moves down and
 * the upper half moves up by 1.2 times the block entity's eased slide offset, so at full open each
 * half travels about 0.98 blocks. For north/south facings both halves turn 90° about Y. The upper
 * half is also flipped 180° about X or Z so it mirrors the lower one. Once the door is fully open
 * both halves switch to the teeth model.
 */
package geni.witherutils.common.block.doors.metaldoor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import geni.witherutils.common.util.UtilRenderItem;
import geni.witherutils.registry.BlockRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MetalDoorRenderer implements BlockEntityRenderer<MetalDoorBlockEntity> {
	
	public MetalDoorRenderer(BlockEntityRendererProvider.Context context) {

	}
	
	@Override
	public void render(MetalDoorBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource getter, int light, int overlayLight) {		
		// A block entity that is not yet in a level has no block state to read, so nothing is
		// drawn.
		if(tile == null || !tile.hasLevel()) {
			return; 
		}
		
		Vector3f center = UtilRenderItem.getCenterScaled();
		float scale = UtilRenderItem.getSizeScaled();

		Level level = tile.getLevel();
		BlockPos pos = tile.getBlockPos();

		// The halves read FACING from the block state, and air has no such property, so a door
		// removed this frame is skipped.
		if (level.getBlockState(pos).getBlock() == Blocks.AIR) {
			return;
		}
		
		// Replaces the given light with the light 255 blocks above the door, so the door is lit as
		// at that height rather than by what is around it.
		light = LevelRenderer.getLightColor(level, pos.above(255));

		renderDoorLower(tile, partialTicks, matrixStack, getter, light, overlayLight, center, scale);
		renderDoorUpper(tile, partialTicks, matrixStack, getter, light, overlayLight, center, scale);

	}
	
	public void renderDoorLower(MetalDoorBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource getter, int light, int overlayLight, Vector3f center, float scale) {
		BlockState state = tile.getLevel().getBlockState(tile.getBlockPos());
		// Only the two facing groups are told apart; north and south draw the same way, as do east
		// and west.
		boolean northsouth = (state.getValue(MetalDoorBlock.FACING) == Direction.NORTH || state.getValue(MetalDoorBlock.FACING) == Direction.SOUTH);
		boolean eastwest = (state.getValue(MetalDoorBlock.FACING) == Direction.EAST || state.getValue(MetalDoorBlock.FACING) == Direction.WEST);

		// The push/pop pair keeps this half's transforms from carrying over into the upper half.
		matrixStack.pushPose();
			// The lower half starts 0.45 above the centre offset. At full slide (0.815) it drops
			// by 0.978, to -0.528.
			matrixStack.translate(center.x() + 0.5F , center.y() + 0.45F - tile.getSlideProgress(partialTicks) * 1.2d, center.z() + 0.5F);
			matrixStack.scale(scale + 1F, scale + 1F, scale + 1F);
			if(northsouth) {
				matrixStack.mulPose(Vector3f.YP.rotationDegrees(90));
			} else if(eastwest) {
				// A zero rotation, so east and west draw the model in its own orientation.
				matrixStack.mulPose(Vector3f.YP.rotationDegrees(0));
			}			
			// The teeth model appears only when slideProgress has reached its maximum, not during
			// the slide.
			if(tile.isDoorWideOpen()) {	
				Minecraft.getInstance().getItemRenderer().renderStatic(new ItemStack(BlockRegistry.METALDOOR_TEETH_MODEL.get()), ItemTransforms.TransformType.NONE, light, OverlayTexture.NO_OVERLAY, matrixStack, getter, 1);
			} else {			
				Minecraft.getInstance().getItemRenderer().renderStatic(new ItemStack(BlockRegistry.METALDOOR_MODEL.get()), ItemTransforms.TransformType.NONE,  light, OverlayTexture.NO_OVERLAY, matrixStack, getter, 1);
			}
		matrixStack.popPose();
		
	}
	
	public void renderDoorUpper(MetalDoorBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource getter, int light, int overlayLight, Vector3f center, float scale) {
		BlockState state = tile.getLevel().getBlockState(tile.getBlockPos());
		boolean northsouth = (state.getValue(MetalDoorBlock.FACING) == Direction.NORTH || state.getValue(MetalDoorBlock.FACING) == Direction.SOUTH);
		boolean eastwest = (state.getValue(MetalDoorBlock.FACING) == Direction.EAST || state.getValue(MetalDoorBlock.FACING) == Direction.WEST);		
		matrixStack.pushPose();
			// The upper half starts 1.1 above the lower one and moves up by the same amount the
			// lower half moves down.
			matrixStack.translate(center.x() + 0.5F , center.y() + 1.55F + tile.getSlideProgress(partialTicks) * 1.2d, center.z() + 0.5F);
			matrixStack.scale(scale + 1F, scale + 1F, scale + 1F);			
			if(northsouth) {
				matrixStack.mulPose(Vector3f.YP.rotationDegrees(90));
			} else if(eastwest) {
				matrixStack.mulPose(Vector3f.YP.rotationDegrees(0));
			}						
			if(tile.isDoorWideOpen()) {					
				if(northsouth) {
					// The upper half is flipped upside down. The axis follows the Y turn above: X
					// for north/south, Z for east/west.
					matrixStack.mulPose(Vector3f.XP.rotationDegrees(180));
				} else if(eastwest) {
					matrixStack.mulPose(Vector3f.ZP.rotationDegrees(180));
				}
				Minecraft.getInstance().getItemRenderer().renderStatic(new ItemStack(BlockRegistry.METALDOOR_TEETH_MODEL.get()), ItemTransforms.TransformType.NONE, light, OverlayTexture.NO_OVERLAY, matrixStack, getter, 1);
			} else {					
				if(northsouth) {
					matrixStack.mulPose(Vector3f.XP.rotationDegrees(180));
				} else if(eastwest) {
					matrixStack.mulPose(Vector3f.ZP.rotationDegrees(180));
				}			
				Minecraft.getInstance().getItemRenderer().renderStatic(new ItemStack(BlockRegistry.METALDOOR_MODEL.get()), ItemTransforms.TransformType.NONE, light, OverlayTexture.NO_OVERLAY, matrixStack, getter, 1);
			}
		matrixStack.popPose();		
	}
	
}
