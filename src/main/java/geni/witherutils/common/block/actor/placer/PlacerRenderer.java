/*
 * Draws an outline around the cells the placer will fill when its render field is 1. The box is
 * built relative to the block origin from getCurrentFacing. It covers one cell next to the block,
 * or five cells when range is set, which matches the positions tick places into. The outline is
 * drawn in colour 0, 0.5, 0.5 with alpha 0.75.
 */
package geni.witherutils.common.block.actor.placer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class PlacerRenderer implements BlockEntityRenderer<PlacerBlockEntity> {

    public PlacerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(PlacerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {
        // Nothing is drawn for a null tile or when m_58898_ is false.
        if (tile == null || !tile.m_58898_()) {
            return;
        }
        if (tile.render == 1) {
            renderPreview(tile, partialTicks, matrixStack, buffer, overlaylight, overlaylight);
        }
    }

    public void renderPreview(PlacerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {
        VertexConsumer ivertexbuilder = buffer.m_6299_(RenderType.m_110504_());

        // The small negative shift and the 0.999 scale shrink the drawn box slightly around its
        // origin.
        matrixStack.m_85837_(-0.0005D, -0.0005D, -0.0005D);
        matrixStack.m_85841_(0.999F, 0.999F, 0.999F);

        AABB thebox = new AABB(0, 0, 0, 0, 0, 0);
        matrixStack.m_85836_();
        // NORTH covers z -1 to 0, one cell. In range mode it covers z -5 to 0, five cells, which
        // matches placements 1 to 5 steps out.
        if (tile.getCurrentFacing() == Direction.NORTH) {
            thebox = new AABB(0, 0, -1, 1, 1, 0);
            if (tile.range != 0) {
                thebox = new AABB(0, 0, -5, 1, 1, 0);
            }
            
        }
        matrixStack.m_85849_();

        matrixStack.m_85836_();
        if (tile.getCurrentFacing() == Direction.SOUTH) {
            // AABB sorts each min and max pair, so (0,0,2,1,1,1) covers z 1 to 2, and the range
            // box covers z 1 to 6.
            thebox = new AABB(0, 0, 2, 1, 1, 1);
            if (tile.range != 0) {
                thebox = new AABB(0, 0, 6, 1, 1, 1);
            }
        }
        matrixStack.m_85849_();
        
        matrixStack.m_85836_();
        if (tile.getCurrentFacing() == Direction.EAST) {
            thebox = new AABB(2, 0, 0, 1, 1, 1);
            if (tile.range != 0) {
                thebox = new AABB(6, 0, 0, 1, 1, 1);
            }
        }
        matrixStack.m_85849_();

        matrixStack.m_85836_();
        if (tile.getCurrentFacing() == Direction.WEST) {
            thebox = new AABB(-1, 0, 0, 0, 1, 1);
            if (tile.range != 0) {
                thebox = new AABB(-5, 0, 0, 0, 1, 1);
            }
        }
        matrixStack.m_85849_();

        matrixStack.m_85836_();
        if (tile.getCurrentFacing() == Direction.UP) {
            thebox = new AABB(0, 2, 0, 1, 1, 1);
            if (tile.range != 0) {
                thebox = new AABB(0, 6, 0, 1, 1, 1);
            }
        }
        matrixStack.m_85849_();

        matrixStack.m_85836_();
        if (tile.getCurrentFacing() == Direction.DOWN) {
            thebox = new AABB(0, -1, 0, 1, 0, 1);
            if (tile.range != 0) {
                thebox = new AABB(0, -5, 0, 1, 0, 1);
            }
        }
        matrixStack.m_85849_();
        // If no facing matched, the box stays zero-sized.
        LevelRenderer.m_109646_(matrixStack, ivertexbuilder, thebox, 0.0F, 0.5F, 0.5F, 0.75F);
    }

}
