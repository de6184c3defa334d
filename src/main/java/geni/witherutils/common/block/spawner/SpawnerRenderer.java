/*
 * Draws a spawner block entity in four stages: a glowing overlay model, the spawn entity shrunk
 * and turned, a floating name tag when the crosshair's block hit is this spawner, and a bobbing,
 * spinning item above the block. Each stage wraps its transforms in its own push/pop of the pose
 * stack, so a translation or scale never leaks into the next stage. Once the overlay is drawn, a
 * spawner with no entity returns early and shows no tag or item. renderEmissiveModel is a static
 * helper that draws any baked model with the eyes render type on the EMISSIVE texture.
 */
package geni.witherutils.common.block.spawner;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import geni.witherutils.client.model.special.SpecialModels;
import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;

@OnlyIn(Dist.CLIENT)
public class SpawnerRenderer implements BlockEntityRenderer<SpawnerBlockEntity> {

    /**
     * Texture that renderEmissiveModel binds through the eyes render type, so the overlay model is
     * drawn with this image.
     */
    public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/percentem.png");

    /**
     * One stack is built per renderer and reused on every frame for the floating item.
     */
    private ItemStack emerald = new ItemStack(ItemRegistry.TABWU.get(), 1);

    public SpawnerRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
       
    }

    @Override
    public void m_6922_(SpawnerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) { 
        if (tile == null)
            return;

        if (!tile.m_58898_()) {
            return;
        }

    
        matrixStack.m_85836_();
        // renderEmissiveModel then shifts by -0.5 on each axis, so the model's 0..1 cube ends up
        // filling this block.
        matrixStack.m_85837_(0.5, 0.5, 0.5);
        renderEmissiveModel(SpecialModels.SPAWNER_LIGHT.getModel(), ItemTransforms.TransformType.NONE, 
                false, matrixStack, buffer, -1, combinedLight, OverlayTexture.f_118083_ );
        matrixStack.m_85849_();
        
        // Returning here also skips the name tag, which reads this entity's name, and the floating
        // item.
        if (tile.getEntityToRender() == null)
            return;

        Entity entity = tile.getEntityToRender();
        matrixStack.m_85836_();
        matrixStack.m_85837_(0.5, 0.25, 0.5);
        RenderSystem.m_69478_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // The angle is only partialTicks, a value from 0 to 1 within a tick, so the turn does not
        // build up over time.
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(partialTicks));
        // Draws the entity at 35% of its size.
        matrixStack.m_85841_(0.35f, 0.35f, 0.35f);
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 0, 0, 0.0F, 0.0F, matrixStack, buffer, combinedLight);
        matrixStack.m_85849_();

        Minecraft mc = Minecraft.m_91087_();
        // The tag appears only when the crosshair's block hit is at exactly this spawner's
        // position.
        if (tile != null && tile.m_58899_() != null &&
                mc.f_91077_ instanceof BlockHitResult && tile.m_58899_().equals((((BlockHitResult) mc.f_91077_).m_82425_()))) {

            Component levelsString = Component.m_237113_(tile.getEntityToRender().m_5446_().getString() + " Spawner");
            float opacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            // Puts the opacity into the alpha byte of the background colour. An opacity of 0.25
            // gives (int)63.75 = 63, which is 0x3F000000 after the shift.
            int j = (int) (opacity * 255.0F) << 24;
            // This is minus half the text width, so text drawn from this x is centred on the
            // origin. For example, a 60-pixel string starts at -30. The division is on ints, so an
            // odd width rounds toward zero.
            float halfWidth = (float) (-mc.f_91062_.m_92852_(levelsString) / 2);

            matrixStack.m_85836_();
            matrixStack.m_85837_(0.5, 1.5, 0.5);
            matrixStack.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_());
            // The negative X and Y scale flips the text so it reads the right way up. At 0.025,
            // one block spans 40 text pixels.
            matrixStack.m_85841_(-0.025F, -0.025F, 0.025F);

            Matrix4f matrix4f = matrixStack.m_85850_().m_85861_();
            // The text is drawn twice: this pass uses background colour j, and the next pass draws
            // it again with no background.
            mc.f_91062_.m_92841_(levelsString, halfWidth, (float) 0, 553648127, false, matrix4f, buffer, true, j, combinedLight);
            mc.f_91062_.m_92841_(levelsString, halfWidth, (float) 0, -1, false, matrix4f, buffer, false, 0, combinedLight);
            matrixStack.m_85849_();
        }

        matrixStack.m_85836_();
        // Adding partialTicks to world time keeps the bob and the spin smooth between ticks.
        final float time = tile.m_58904_().m_6106_().m_6793_() + partialTicks;
        // hover stays within ±0.1 block. Since sin(time/16) has a period of 2π·16, one bob takes
        // about 100 ticks.
        final double hover = Math.sin((time) * 0.5f / 8.0) / 10.0;
        BakedModel ibakedmodel = Minecraft.m_91087_().m_91291_().m_174264_(emerald, tile.m_58904_(), null, 0);
 
        matrixStack.m_85837_(0.5, 1.2 + hover, 0.5);
        // The angle grows by 4 degrees per tick, so one full turn takes 90 ticks.
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(time * 4.0f * 1 ));
        Minecraft.m_91087_().m_91291_().m_115143_(emerald, ItemTransforms.TransformType.GROUND, false, matrixStack, buffer, combinedLight, combinedOverlay, ibakedmodel);
        matrixStack.m_85849_();
    }
 

    public static void renderEmissiveModel(BakedModel ibakedmodel, ItemTransforms.TransformType transformType, boolean leftHand,
            PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
        matrixStack.m_85836_();
        // Applies the model's own transform for this type before the -0.5 shift, which centres the
        // model's 0..1 cube on the current origin.
        ForgeHooksClient.handleCameraTransforms(matrixStack, ibakedmodel, transformType, leftHand);
        matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
        // The model is skipped when m_7521_ is true, but the push and pop still pair up either
        // way.
        if (!ibakedmodel.m_7521_()) {
            VertexConsumer ivertexbuilder = renderTypeBuffer.m_6299_(
                   WURenderType.eyes(EMISSIVE));
            Minecraft.m_91087_().m_91291_().m_115189_(ibakedmodel, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, ivertexbuilder);
        }
        matrixStack.m_85849_();
    }
}
