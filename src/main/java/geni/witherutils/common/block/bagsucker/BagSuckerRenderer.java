/*
 * Draws a block entity as two glowing models, a fixed base and a ring model that bobs up and down.
 * The ring height comes from the level's time plus the partial tick, so it moves smoothly between
 * ticks. Both draws go through renderEmissiveModel. Each one wraps its own pose changes in a save
 * and restore, so neither draw shifts the other.
 */
package geni.witherutils.common.block.bagsucker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import geni.witherutils.client.model.special.SpecialModels;
import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.common.block.suckerbag.SuckerBagBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class BagSuckerRenderer implements BlockEntityRenderer<SuckerBagBlockEntity> {

    /**
     * Texture bound for every draw in renderEmissiveModel, through the eyes render type.
     */
    public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/percentem.png");

    public BagSuckerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SuckerBagBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffers, int light, int overlayLight) {
    	
    	// Nothing is drawn for a null tile or when its m_58898_ check fails; the calls below read
    	// the tile's level.
    	if (tile == null || !tile.m_58898_()) {
            return;
        }

        // The light passed in is replaced by a value looked up in the level at a position derived
        // from the tile's own position.
        light = LevelRenderer.m_109541_(tile.m_58904_(), tile.m_58899_().m_7494_());

        matrixStack.m_85836_();
        // Centres the model at the block middle; renderEmissiveModel later shifts back by the same
        // 0.5.
        matrixStack.m_85837_(0.5D, 0.5D, 0.5D);
        renderEmissiveModel(SpecialModels.BAGSUCKER_EMM.getModel(), ItemTransforms.TransformType.NONE, false, matrixStack, buffers, -1, light, OverlayTexture.f_118083_);
        matrixStack.m_85849_();
        
        matrixStack.m_85836_();
        // SMOOTH RENDERING of AnimatedRings
        float time = tile.m_58904_().m_6106_().m_6793_() + partialTicks;
        // The sine argument is time/4, so the offset ranges from -0.1 to 0.1 with a period of
        // about 25 time units; for example, at time 0 the rings sit at y 0.75, and near time 6.28
        // they reach 0.85.
        double offset = Math.sin(time * 2.0D / 8.0D) / 10.0D;
        matrixStack.m_85837_(0.5D, 0.75D + offset, 0.5D);

        renderEmissiveModel(SpecialModels.BAGSUCKERRINGS_EMM.getModel(), ItemTransforms.TransformType.NONE, false, matrixStack, buffers, -1, light, OverlayTexture.f_118083_);
        matrixStack.m_85849_();
    }

    /**
     * Shared helper that draws a baked model with the EMISSIVE texture, using the caller's light
     * and overlay values.
     */
    public static void renderEmissiveModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack,
                                           MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {


        matrixStack.m_85836_();

        ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);

        // Undoes the caller's 0.5 centring once the camera transform has been applied around the
        // centre.
        matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);

        // Models for which m_7521_ returns true are skipped, and only the pose save and restore
        // run.
        if (!model.m_7521_()) {
            VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.eyes(EMISSIVE));
            Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
        }
        matrixStack.m_85849_();
    }
}
