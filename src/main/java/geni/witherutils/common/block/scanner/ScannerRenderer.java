/*
 * Renders a scanner block entity in two separate pose scopes. The first draws a special model with
 * an emissive texture, centred on the block. The second draws the block entity's cover block
 * state, or a lines model in its place while the local player holds a wrench. Each scope pushes
 * and pops the pose stack so its transforms do not leak into the other.
 */
package geni.witherutils.common.block.scanner;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import geni.witherutils.client.model.special.SpecialModels;
import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.common.item.WrenchItem;
import geni.witherutils.registry.BlockRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.data.ModelData;

public class ScannerRenderer implements BlockEntityRenderer<ScannerBlockEntity> {

	public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/percentem.png");
    
    public ScannerRenderer(BlockEntityRendererProvider.Context context) {
    }

	@Override
	public void m_6922_(ScannerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferIn, int light, int combinedLight) {
        // Nothing is drawn for a missing tile or one that has no level yet, since the cover pass
        // reads the level.
        if (tile == null || !tile.m_58898_())
            return;
		matrixStack.m_85836_();
        {
        	// Moves to the block centre; renderEmissiveModel shifts back by -0.5 after the camera
        	// transform, so the model ends up aligned to the block corner.
        	matrixStack.m_85837_(0.5D, 0.5D, 0.5D);
            renderEmissiveModel(SpecialModels.FARMER_LIGHT.getModel(), ItemTransforms.TransformType.NONE, false, matrixStack, bufferIn, -1, combinedLight, OverlayTexture.f_118083_);
        }
        matrixStack.m_85849_();

		matrixStack.m_85836_();
		{
			renderStateCover(tile, partialTicks, matrixStack, bufferIn, light, combinedLight);
		}
		matrixStack.m_85849_();
	}

    // Draws the cover block state; while a wrench is held, the lines model is drawn instead
    public static void renderStateCover(final ScannerBlockEntity tile, float partialTicks, final PoseStack matrix, final MultiBufferSource bufferSource, final int light, final int overlayLight) {
    	LocalPlayer player = Minecraft.m_91087_().f_91074_;
    	
    	// Checked once per frame before the loop, so every layer of the cover uses the same
    	// choice.
    	boolean isWrenchInHand = WrenchItem.isHoldingWrench(player);
    	
        if (tile.cover != null) {
            matrix.m_85836_();
            {
                final BlockRenderDispatcher renderer = Minecraft.m_91087_().m_91289_();
                BakedModel model = renderer.m_110910_(tile.cover);
                
                // The render types come from the cover's own model, seeded from the cover state
                // and position, so the same layers are picked each frame. This list is fetched
                // once, so swapping the model inside the loop does not change which layers are
                // iterated.
                for (final RenderType layer : model.getRenderTypes(tile.cover, RandomSource.m_216335_(tile.cover.m_60726_(tile.m_58899_())), ModelData.EMPTY)) {

                	VertexConsumer layerfullornot = bufferSource.m_6299_(layer);

                    // With a wrench held, the lines block's default-state model replaces the cover
                    // model on every layer, and its buffer comes from one fixed render type rather
                    // than from the layer. The cover state, position and layer are still passed to
                    // the tesselator.
                    if (isWrenchInHand) {
                    	model = renderer.m_110910_(BlockRegistry.LINES.get().m_49966_());
                    	layerfullornot = bufferSource.m_6299_(RenderType.m_110463_());
                    }

                    // The overlayLight argument is passed as the packed light. The cover state's
                    // seed is passed again alongside a fresh random source.
                    renderer.m_110937_().tesselateBlock(tile.m_58904_(), model, tile.cover, tile.m_58899_(), matrix, layerfullornot, true, RandomSource.m_216327_(),
                            tile.cover.m_60726_(tile.m_58899_()), overlayLight, ModelData.EMPTY, layer);
                }
            }
            matrix.m_85849_();
        }
    }	

    public static void renderEmissiveModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
        matrixStack.m_85836_();
        ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
        // The shift undoes the +0.5 centring applied by the caller.
        matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
        // Models flagged for a custom renderer are skipped, so only plain baked quads are drawn
        // with the emissive texture.
        if (!model.m_7521_()) {
            VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.eyes(EMISSIVE));
            Minecraft mc = Minecraft.m_91087_();
            mc.m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
        }
        matrixStack.m_85849_();
    }	
}
