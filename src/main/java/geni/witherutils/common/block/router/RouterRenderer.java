/*
 * Draws a port model on each side of the router whose neighbouring block is not air and is not a
 * router block entity, skipping the side opposite getCurrentFacing(). The set of sides is worked
 * out again every frame from the world, looking directly at each neighbour instead of reading the
 * block entity's flags. All translation and scaling happen inside one pushed pose, so they do not
 * leak into later rendering.
 */
package geni.witherutils.common.block.router;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import geni.witherutils.client.model.port.IOPortModel;
import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class RouterRenderer implements BlockEntityRenderer<RouterBlockEntity> {

    private final IOPortModel model;

    public RouterRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new IOPortModel(context.m_173585_());
    }

    @Override
    public void m_6922_(RouterBlockEntity tile, float partialTicks, PoseStack matrix, MultiBufferSource buffer, int light, int overlayLight) {
    	// Pushing and popping around the whole call keeps the translate and scale in renderPorts
    	// local to this block.
    	matrix.m_85836_();
    	renderPorts(tile, partialTicks, matrix, buffer, light, overlayLight);
    	matrix.m_85849_();
    }
    
    public void renderPorts(RouterBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
        // The level is null before the entity is placed in a world, and every lookup below needs
        // it.
        if (te.m_58904_() == null) {
            return;
        }
        Direction[] flags = new Direction[6];
        for(Direction side : Direction.values()) {
            BlockPos pos = te.m_58899_().m_142300_(side);
            // A side with no block entity at all passes this test, because instanceof is false for
            // null; the air check then decides.
            if(!(te.m_58904_().m_7702_(pos) instanceof RouterBlockEntity)) {
                // Unlike the entity's tick, this checks the neighbour on the same side, so a stone
                // block to the north draws the NORTH port.
                if(!te.m_58904_().m_8055_(pos).m_60795_() && side != te.getCurrentFacing().m_122424_()) {
                    flags[side.ordinal()] = side;
                }
            }
        }
        Vector3f center = UtilRenderItem.getCenterScaled();
    	// Centres the model using the shared centre from UtilRenderItem, shifted by half a block
    	// on x and z and down by half a block on y.
    	matrix.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() - 0.5f, center.m_122269_() + 0.5f);
    	float scale = UtilRenderItem.getSizeScaled();
    	// One is added on every axis, so a shared size of 0.5 draws the ports at 1.5 times their
    	// model size.
    	matrix.m_85841_(scale + 1f, scale + 1f, scale + 1f);
        if(flags[0] != null) {
        	matrix.m_85836_();
        	// The fifth argument is true whenever the router's own position holds a non-air block,
        	// which is the normal case while it is being drawn; each port gets its own push and
        	// pop so one side's model transforms do not affect the next.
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
