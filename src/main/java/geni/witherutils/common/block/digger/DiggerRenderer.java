/*
 * Draws the digger block entity as a spinning wheel item, and provides a helper that draws a baked
 * model textured from the block underneath. The renderer interpolates the tile's prevFanRotation
 * and fanRotation with partialTicks, then draws the MINERWHEEL item under a scale and two
 * rotations. Every push on the pose stack is matched by a pop, so the caller's pose is restored.
 */
package geni.witherutils.common.block.digger;

import com.mojang.blaze3d.systems.RenderSystem;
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
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.ForgeHooksClient;

public class DiggerRenderer implements BlockEntityRenderer<DiggerBlockEntity> {

    public DiggerRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(DiggerBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {
        // A null tile, or one failing m_58898_, draws nothing and leaves the pose stack untouched.
        if (tile == null) {
            return;
        }
        if (!tile.m_58898_()) {
            return;
        }
        // The light passed in is replaced by the value sampled at m_7494_ of the tile's position.
        light = LevelRenderer.m_109541_(tile.m_58904_(), tile.m_58899_().m_7494_());
        matrixStack.m_85836_();
        Vector3f center = UtilRenderItem.getCenterScaled();
        matrixStack.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() - 0.0f, center.m_122269_() + 0.5f);
        float scale = UtilRenderItem.getSizeScaled();
        // Adds 3 to the x and z scale and 2 to the y scale, so a size of 0.5 becomes 3.5, 2.5,
        // 3.5.
        matrixStack.m_85841_(scale + 3f, scale + 2f, scale + 3f);
        matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(90));
        {
            matrixStack.m_85836_();
            // Interpolates between the last two rotation values: prev 10, current 20 and
            // partialTicks 0.25 give 12.5.
            float rotation = tile.prevFanRotation + (tile.fanRotation - tile.prevFanRotation) * partialTicks;
            matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotation));
            Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.MINERWHEEL.get()), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrixStack, buffer, 1);
            matrixStack.m_85849_();
        }
        matrixStack.m_85849_();
    }

    /**
     * Textures the model with the block found at m_7495_ of the tile, looked up in the atlas as
     * namespace:block/path. That block's item must be a BlockItem or the cast throws.
     * Models with m_7521_ true draw nothing.
     */
    public static void renderColoredModel(DiggerBlockEntity tile, BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
        // The camera transforms for transformType and hand, and the -0.5, 1.5, -0.5 shift, are all
        // undone by the matching pop.
        matrixStack.m_85836_();
        ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
        matrixStack.m_85837_(-0.5, 1.5, -0.5);
        if (!model.m_7521_()) {
            BlockItem item = (BlockItem) tile.m_58904_().m_8055_(tile.m_58899_().m_7495_()).m_60734_().m_5456_();
            Block block = item.m_40614_();
            ResourceLocation spriteLocation = block.getRegistryName();
            // Example: a block registered as minecraft:stone gives the sprite
            // minecraft:block/stone here and the texture minecraft:textures/block/stone.png below.
            TextureAtlasSprite spriteTexture = Minecraft.m_91087_().m_91304_().m_119428_(TextureAtlas.f_118259_).m_118316_(new ResourceLocation(spriteLocation.m_135827_() + ":block/" + spriteLocation.m_135815_()));
            RenderSystem.m_157456_(0, spriteTexture.m_118414_().m_118330_());
            RenderSystem.m_69396_(Block.m_49956_(tile.m_58904_().m_8055_(tile.m_58899_().m_7495_())));
            VertexConsumer buffer = renderTypeBuffer.m_6299_(RenderType.m_110446_(new ResourceLocation(spriteLocation.m_135827_() + ":textures/block/" + spriteLocation.m_135815_() + ".png")));
            Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, buffer);
        }
        matrixStack.m_85849_();
    }
}
