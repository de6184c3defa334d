/*
 * Draws a cauldron block entity's contents on the client. The stored fluid is drawn as a scaled
 * fluid model, a translucent soul-fire cuboid appears while the machine is WORKING, and the item
 * in slot 0 is drawn either as a textured block cuboid (when a recipe is current) or as the normal
 * item model. The render entry calls renderTank, then renderCauldronEffect, then the item step,
 * each wrapped in its own m_85836_/m_85849_ pair on the matrix. The cuboid helpers all emit
 * vertices through addVertexWithUV, which halves x and z, so horizontal bounds given in a 0..2
 * range land in 0..1.
 */
package geni.witherutils.common.block.cauldron;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.common.data.Model3D;
import geni.witherutils.common.util.UtilFluid;
import geni.witherutils.common.util.UtilRender;
import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class CauldronRenderer implements BlockEntityRenderer<CauldronBlockEntity> {

    /**
     * The context is not kept; the renderer has no fields, so every call works only from its
     * arguments.
     */
    public CauldronRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(CauldronBlockEntity blockentity, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlaylight) {
        matrix.m_85836_();
        renderTank(blockentity, partialTicks, matrix, renderer, light, overlaylight);
        matrix.m_85849_();
        matrix.m_85836_();
        renderCauldronEffect(blockentity, partialTicks, matrix, renderer, light, overlaylight);
        matrix.m_85849_();
        matrix.m_85836_();
        // An empty slot 0 draws nothing here. A current recipe selects the flat block cuboid;
        // otherwise the stack is drawn as a regular item model.
        if (!blockentity.getItemHandler().getStackInSlot(0).m_41619_()) {
            if(blockentity.getCurrentRecipe()!=null){
                renderIngredient(blockentity, partialTicks, matrix, renderer, light, overlaylight);
            }else{
                Vector3f center =  UtilRenderItem.getCenterScaled();
                float scale = UtilRenderItem.getSizeScaled();
                if (!blockentity.getItemHandler().getStackInSlot(0).m_41619_()) {
                    matrix.m_85836_();
                    // Offsets the item by 0.5 on x and z and 0.65 on y from the scaled centre, so
                    // it sits near the middle of the block, above the floor.
                    matrix.m_85837_(center.m_122239_() + (0.5F), center.m_122260_() + (0.65F), center.m_122269_() + (0.5F));
                    // The y factor is 0.1 smaller than x and z, so the item model is slightly
                    // squashed vertically.
                    matrix.m_85841_(scale+.7F, scale+.6F, scale+.7F);
                    Minecraft.m_91087_().m_91291_().m_174269_(blockentity.getItemHandler().getStackInSlot(0), ItemTransforms.TransformType.NONE, light,
                            OverlayTexture.f_118083_, matrix, renderer, 0);
                    matrix.m_85849_();
                }
            }
        }
        matrix.m_85849_();
    }

    public void renderTank(CauldronBlockEntity blockentity, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlaylight) {
        IFluidHandler handler = blockentity
                .getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)
                .orElse(null);
        // The handler is null when the block entity exposes no fluid capability, and then no fluid
        // is drawn.
        if(handler!=null && handler.getFluidInTank(0)!=null) {
            FluidStack fluid = handler.getFluidInTank(0);
            // An empty stack returns before any transform is applied, so the matrix is left
            // untouched.
            if(fluid.isEmpty()) return;
            float scale = UtilRenderItem.getSizeScaled();
            Vector3f center =  UtilRenderItem.getCenterScaled();
            matrix.m_85837_(center.m_122239_() + (0.15F), center.m_122260_() + (0.4F), center.m_122269_() + (0.15F));
            matrix.m_85841_(scale+.7F, scale+.55F, scale+.7F);
            // This second scale multiplies with the previous one. Its y factor takes
            // UtilFluid.getScale of the tank, so the drawn column grows with the fill level.
            matrix.m_85841_(scale+1F, scale+UtilFluid.getScale(blockentity.getFluidTank()), scale+1F);
            VertexConsumer buffer = renderer.m_6299_(WURenderType.FLUIDTANKRESIZABLE);
            // The fluid model and its colour and glow come from the shared util classes; only the
            // call order here is fixed.
            Model3D model = UtilFluid.getFluidModel(fluid, 1399);
            UtilRender.renderObject(model, matrix, buffer, UtilRender.getColorARGB(fluid,0.1F), UtilRender.calculateGlowLight(light,fluid));
        }
    }
    public void renderIngredient(CauldronBlockEntity blockentity, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferIn, int light, int overlaylight) {
        // Requires the slot-0 item to be a BlockItem; any other item type makes this cast throw.
        BlockItem item = (BlockItem) blockentity.getItemHandler().getStackInSlot(0).m_41720_();
        Holder.Reference<Block> holderblock = item.m_40614_().m_204297_();
        // Builds the sprite location from the block's registry namespace plus "block/" followed by
        // the item's string form, then looks it up in the block atlas.
        final TextureAtlasSprite textureatlassprite = Minecraft.m_91087_().m_91304_().m_119428_(TextureAtlas.f_118259_).m_118316_(new ResourceLocation(holderblock.m_205785_().m_135782_().m_135827_(), "block/" + item));
        RenderSystem.m_157456_(0, textureatlassprite.m_118414_().m_118330_());
        VertexConsumer buffer = bufferIn.m_6299_(RenderType.m_110451_());
        float scale = UtilRenderItem.getSizeScaled();
        Vector3f center =  UtilRenderItem.getCenterScaled();
        matrixStack.m_85836_();
        matrixStack.m_85841_(scale+1F, scale+.65F, scale+1F);
        // Here the scale is applied before the translate, so the centre offset and the 0.35 lift
        // are themselves scaled.
        matrixStack.m_85837_(center.m_122239_(), center.m_122260_()+.350F, center.m_122269_());
        float yMin = 0f;
        float xMax = 1.70F;
        float zMax = 1.70F;
        float xMin = 0.30F;
        float zMin = 0.30F;
        yMin = 0;
        // The fill height is the stack count divided by getAmount(), computed in float. For
        // example, 32 items with an amount of 64 give 0.5, so the cuboid reaches halfway up.
        float height = (float) blockentity.getItemHandler().getStackInSlot(0).m_41613_() /blockentity.getAmount();
        float alpha = 1F;
        float red = 1F;
        float green = 1F;
        float blue = 1F;
        // Four sides and a top are drawn; no bottom face is emitted.
        renderCuboidSides(buffer, matrixStack, xMax,xMin,yMin,height,zMin,zMax, textureatlassprite,red, green, blue, alpha, light);
        renderCuboidTop(buffer, matrixStack, xMax,xMin,yMin,height,zMin,zMax, textureatlassprite,red, green, blue, alpha, light);
        matrixStack.m_85849_();
    }

    public void renderCauldronEffect(CauldronBlockEntity blockentity, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferIn, int light, int overlaylight) {
        // The effect is shown only in the WORKING state. For any other state the method returns
        // before touching the matrix.
        if (blockentity.getState() != CauldronBlockEntity.MachineState.WORKING) return;

        final TextureAtlasSprite textureatlassprite = new Material(TextureAtlas.f_118259_, new ResourceLocation("block/soul_fire_1")).m_119204_();
        RenderSystem.m_157456_(0, textureatlassprite.m_118414_().m_118330_());
        VertexConsumer buffer = bufferIn.m_6299_(RenderType.m_110463_());

        Vector3f center = UtilRenderItem.getCenterScaled();

        matrixStack.m_85836_();
        // Lifts the effect one full unit above the scaled centre.
        matrixStack.m_85837_(center.m_122239_(), center.m_122260_() + 1.0F, center.m_122269_());
        float yMin = 0f;
        float xMax = 1.75F;
        float zMax = 1.75F;
        float xMin = 0.25F;
        float zMin = 0.25F;
        yMin = 0;
        // The full height of 1 means the side faces use the sprite's whole V range.
        float height = 1f;
        float alpha = .75f;
        float red = 1F;
        float green = 1F;
        float blue = 1F;
        // Only the sides are drawn, so the effect reads as a hollow ring of 0.75-alpha fire.
        renderCuboidSides(buffer, matrixStack, xMax, xMin, yMin, height, zMin, zMax, textureatlassprite, red, green, blue, alpha, light);

        matrixStack.m_85849_();
    }
    /**
     * Emits four quads of four vertices each: the faces at zMin, zMax, xMax and xMin, spanning
     * yMin up to height.
     */
    private void renderCuboidSides(VertexConsumer buffer, PoseStack matrixStack, float xMax, float xMin, float yMin, float height, float zMin, float zMax, TextureAtlasSprite textureAtlasSprite, float red, float green, float blue, float alpha, int combinedLight) {
        float uMin = textureAtlasSprite.m_118410_();
        float uMax = textureAtlasSprite.m_118409_();
        float vMin = textureAtlasSprite.m_118412_();
        float vMax = textureAtlasSprite.m_118411_();
        // V is stretched in proportion to height, so a lower cuboid samples less of the texture
        // instead of squeezing the whole sprite.
        float vHeight = vMax - vMin;

        // Side 1
        addVertexWithUV(buffer, matrixStack, xMax, yMin, zMin, uMax, vMin, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, yMin, zMin, uMin, vMin, red, green, blue, alpha, combinedLight);
        // For example, with height 0.5 the top edge samples V at vMin plus half of vHeight.
        addVertexWithUV(buffer, matrixStack, xMin, height, zMin, uMin, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMax, height, zMin, uMax, vMin + vHeight * height, red, green, blue, alpha, combinedLight);

        // Side 2
        addVertexWithUV(buffer, matrixStack, xMax, yMin, zMax, uMin, vMin, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMax, height, zMax, uMin, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, height, zMax, uMax, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, yMin, zMax, uMax, vMin, red, green, blue, alpha, combinedLight);

        // Side 3
        addVertexWithUV(buffer, matrixStack, xMax, yMin, zMin, uMin, vMin, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMax, height, zMin, uMin, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMax, height, zMax, uMax, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMax, yMin, zMax, uMax, vMin, red, green, blue, alpha, combinedLight);

        // Side 4
        addVertexWithUV(buffer, matrixStack, xMin, yMin, zMax, uMin, vMin, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, height, zMax, uMin, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, height, zMin, uMax, vMin + vHeight * height, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, yMin, zMin, uMax, vMin, red, green, blue, alpha, combinedLight);

    }




    /**
     * Draws a single quad at y = height across the same x/z bounds as the sides.
     */
    private void renderCuboidTop(VertexConsumer buffer, PoseStack matrixStack, float xMax,float xMin, float yMin, float height,float zMin, float zMax, TextureAtlasSprite textureAtlasSprite, float red, float green, float blue, float alpha, int combinedLight) {
        // The u and v minimum and maximum are swapped here compared with renderCuboidSides, which
        // flips the top texture on both axes.
        float uMin = textureAtlasSprite.m_118409_();
        float uMax = textureAtlasSprite.m_118410_();
        float vMin = textureAtlasSprite.m_118411_();
        float vMax = textureAtlasSprite.m_118412_();
        addVertexWithUV(buffer, matrixStack, xMax, height, zMax, uMax, vMin, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMax, height, zMin, uMin, vMin, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, height, zMin, uMin, vMax, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, xMin, height, zMax, uMax, vMax, red, green, blue, alpha, combinedLight);
    }

    // Helper function to add vertex with UV coordinates
    private void addVertexWithUV(VertexConsumer buffer, PoseStack matrixStack, float x, float y, float z, float u, float v, float red, float green, float blue, float alpha, int combinedLight) {
        // x and z are halved before transforming. For example, xMin 0.30 and xMax 1.70 become 0.15
        // and 0.85, while the effect's 0.25 and 1.75 become 0.125 and 0.875. y is passed
        // unchanged.
        buffer.m_85982_(matrixStack.m_85850_().m_85861_(), x /2, y, z /2)
                .m_85950_(red, green, blue, alpha)  // color set directly with param values
                .m_7421_(u, v)  // UV coordinates set directly
                .m_7120_(combinedLight & 0xFFFF, combinedLight >> 16 & 0xFFFF)
                .m_5601_(1.0f, 0.0f, 0.0f)
                .m_5752_();
    }


}
