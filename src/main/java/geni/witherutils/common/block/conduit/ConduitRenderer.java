/*
 * Draws a conduit block entity in two passes. The first draws an optional cover block state with
 * the block model renderer, once for each render layer the state may appear in. The second draws
 * the conduit model after moving and flipping the pose so the model's coordinates land in the
 * block.
 */
package geni.witherutils.common.block.conduit;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.render.layer.ModelLayers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.pipeline.ForgeBlockModelRenderer;

public class ConduitRenderer extends AbstractTileRenderer<ConduitBlockEntity>{

		
	/**
	 * Baked once per renderer from the conduit model layer and reused on every frame.
	 */
	private final ConduitModel MODEL;

	public ConduitRenderer(BlockEntityRendererProvider.Context context) {
		super(context);		
		this.MODEL = new ConduitModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.CONDUIT));				
	}

	@Override
    public void render(ConduitBlockEntity te, float pt, PoseStack matrix, MultiBufferSource rtb, Minecraft mc, Level world, AbstractClientPlayer player, int light, int ov) {
		
		// The cover pass runs only when a cover state is set. Its pose push and pop, and the
		// paired static calls around the loop, keep it separate from the model pass.
		if (te.cover != null) {            
            matrix.m_85836_();            
            ForgeBlockModelRenderer.m_111000_();            
            for (RenderType layer : RenderType.m_110506_()) {
                if (!ItemBlockRenderTypes.canRenderInLayer(te.cover, layer)) {
                    continue;
                }
                // The current layer is set before each draw so the cover's model emits the quads
                // for that layer. It is reset to null after the loop so later rendering isn't tied
                // to the last layer used.
                ForgeHooksClient.setRenderType(layer);
              
                BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
                blockRenderer.m_110937_().renderModel(matrix.m_85850_(), rtb.m_6299_(layer), te.cover, blockRenderer.m_110910_(te.cover), 1.0f, 1.0f, 1.0f, light, ov, EmptyModelData.INSTANCE);
            }                        
            ForgeHooksClient.setRenderType(null); 
            ForgeBlockModelRenderer.m_111077_();            
            matrix.m_85849_();
        }				
		
		matrix.m_85836_();					
		// The two translations give a net (0.5, 1.375, 0.5). After the scale flips y, the model
		// pivot at 14 units (14/16 = 0.875 blocks) lands at 1.375 - 0.875 = 0.5, the block's
		// centre.
		matrix.m_85837_(0.5F, 1.5D, 0.5F);									
		matrix.m_85837_(0, -.125D, 0);
						
		// Flips y and z to turn the model's downward-y space into block space.
		matrix.m_85841_(1, -1, -1);
		
		MODEL.render(te, this, matrix, rtb, light, ov);
		
    	// Matches the push above, so the caller's pose is unchanged afterwards.
    	matrix.m_85849_();
	}

}
