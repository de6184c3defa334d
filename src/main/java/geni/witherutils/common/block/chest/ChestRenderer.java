/*
 * Draws a port model on each side of a chest that faces a neighbouring block with a block entity
 * other than a chest. Sides facing air, a chest, or a block with no block entity get no port. The
 * same pass sets the chest's lit flag: on when at least one port is drawn, off when none is. It
 * runs every frame, so ports and light follow changes to the neighbours.
 */
package geni.witherutils.common.block.chest;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import geni.witherutils.client.model.port.IOPortModel;
import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class ChestRenderer implements BlockEntityRenderer<ChestBlockEntity> {

	private final IOPortModel model;
	
	public ChestRenderer(BlockEntityRendererProvider.Context context) {
		// The port model is built once from the renderer context and reused for every chest and
		// every side.
		model = new IOPortModel(context.m_173585_());
	}

	@Override
	public void m_6922_(ChestBlockEntity tile, float partialTicks, PoseStack matrix, MultiBufferSource buffers, int combinedLight, int combinedOverlay) {
		
        Level level = tile.m_58904_();
        // Without a level there are no neighbours to inspect, so nothing is drawn.
        if (level == null) {
        	return;
        }

        matrix.m_85836_();
        renderPorts(tile, partialTicks, matrix, buffers, combinedLight, combinedOverlay);
        matrix.m_85849_();
        
	}

	public void renderPorts(ChestBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
		// Slot i holds a direction only when the neighbour at ordinal i should get a port; null
		// means no port.
		Direction[] flags = new Direction[6];
		for (Direction side : Direction.values()) {
	        BlockPos pos = te.m_58899_().m_142300_(side);
	        	// Skipped neighbours: another chest, no block entity, or air. Only a non-chest
	        	// block entity gets a port.
	        	if (te.m_58904_().m_7702_(pos) instanceof ChestBlockEntity || te.m_58904_().m_7702_(pos) == null || te.m_58904_().m_8055_(pos).m_60795_()) {
	        		continue;
	        	}else {
	        		flags[side.ordinal()] = side;
	        	}	        	
	    }
		Vector3f center = UtilRenderItem.getCenterScaled();
		// Shared offset and scale from UtilRenderItem, adjusted by fixed amounts. They apply to
		// every port drawn below, since they happen outside the per-side saves.
		matrix.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() - 0.5f, center.m_122269_() + 0.5f);
		float scale = UtilRenderItem.getSizeScaled();
		matrix.m_85841_(scale + 1.0F, scale + 1.0F, scale + 1.0F);
		
		// Lit is set on first and turned off only when all six slots are empty, so each frame ends
		// with the value the current neighbours give.
		te.setLitProperty(true);
		if(flags[0] == null && flags[1] == null && flags[2] == null && flags[3] == null && flags[4] == null && flags[5] == null) {
			te.setLitProperty(false);
		}

        if(flags[0] != null) {
			matrix.m_85836_();
			// Each port gets its own pose save and restore. The boolean is true when the chest's
			// own block state is not air.
			model.render(matrix, renderer, light, overlayLight, !te.m_58904_().m_8055_(te.m_58899_()).m_60795_(), false, Direction.UP);
    		matrix.m_85849_();
		}
		
        if(flags[1] != null) {
			matrix.m_85836_();
			model.render(matrix, renderer, light, overlayLight, !te.m_58904_().m_8055_(te.m_58899_()).m_60795_(), false, Direction.DOWN);
    		matrix.m_85849_();
		}

        if(flags[2] != null) {
			matrix.m_85836_();
			model.render(matrix, renderer, light, overlayLight, !te.m_58904_().m_8055_(te.m_58899_()).m_60795_(), false, Direction.NORTH);
    		matrix.m_85849_();
		}

        if(flags[3] != null) {
			matrix.m_85836_();
			model.render(matrix, renderer, light, overlayLight, !te.m_58904_().m_8055_(te.m_58899_()).m_60795_(), false, Direction.SOUTH);
    		matrix.m_85849_();
		}

        if(flags[4] != null) {
			matrix.m_85836_();
			model.render(matrix, renderer, light, overlayLight, !te.m_58904_().m_8055_(te.m_58899_()).m_60795_(), false, Direction.EAST);
    		matrix.m_85849_();
		}

        if(flags[5] != null) {
			matrix.m_85836_();
			model.render(matrix, renderer, light, overlayLight, !te.m_58904_().m_8055_(te.m_58899_()).m_60795_(), false, Direction.WEST);
    		matrix.m_85849_();
		}
		
	}
}
