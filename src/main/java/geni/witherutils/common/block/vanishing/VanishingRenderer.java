/*
 * Draws a block entity as blue-tinted, stone-textured quads whose opacity and height follow the
 * block entity's slide progress. The overriding callback skips tiles whose m_58904_() is null,
 * replaces the incoming light with a value from LevelRenderer.m_109541_ at
 * tile.m_58899_().m_7494_(), and passes control to renderCuboid. renderCuboid samples the
 * progress, derives colour, alpha and texture bounds, scales the pose stack and emits its vertices
 * through addVertexWithUV, which halves x and z. renderCube is a separate static helper that
 * writes a coloured box straight into a given builder.
 */
package geni.witherutils.common.block.vanishing;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

public class VanishingRenderer implements BlockEntityRenderer<VanishingBlockEntity> {

    public static final ResourceLocation COLORED = new ResourceLocation("witherutils:textures/block/flames.png");

    /**
     * Keeps nothing from the context, so the renderer's only state is the static texture location.
     */
    public VanishingRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(VanishingBlockEntity tile, float partialTicks, PoseStack matrix, MultiBufferSource bufferSource, int light, int overlayLight) {

        // Guards the light lookup below, which needs tile.m_58904_() as its first argument.
        if (tile.m_58904_() == null)  
			return;
		
		// The light given by the caller is discarded, so every vertex is lit from this lookup
		// instead.
		light = LevelRenderer.m_109541_(tile.m_58904_(),  tile.m_58899_().m_7494_());
	
        // renderCuboid sets h to 0 before any quad is built, so the sixth argument does not change
        // the geometry.
        renderCuboid(tile, partialTicks, matrix, bufferSource, light, partialTicks);
    }
    

    private void renderCuboid(VanishingBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferSource, int combinedLight, float h) {
        float minX = 0;  
        float maxX = 1.7f;  
        float minZ = 1.7f;  
        float maxZ = .2f;
        float minY = .2f;
        float maxY = 0.125f;  
        
        // Looks up the stone sprite in atlas InventoryMenu.f_39692_; its U and V bounds map onto
        // every quad below.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(new ResourceLocation("minecraft:block/stone"));
        
        // All vertices from this method go into this single consumer for RenderType.m_110466_().
        VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110466_());
        
        System.out.println(h);
        
        // Sampled once per frame with partialTicks; the value drives both alpha and the vertical
        // scale below.
        double visibilityProgress = tile.getSlideProgress(partialTicks);
        
        // Fluid color (blue)
        int fluidColor = 0xFF; 
        
        // Adjust alpha based on slide progress
        float baseAlpha = 0;
        // For progress p the alpha is 12p, so p = 0.05 gives 0.6 and p = 1/12 gives 1.0.
        float teste = (baseAlpha + (float)visibilityProgress * 12) ;
        float alpha = (float) teste;
        
        // With fluidColor 0xFF the shifts give red 0, green 0 and blue 255/255 = 1.0.
        float red = ((fluidColor >> 16) & 0xFF) / 255.0f;
        float green = ((fluidColor >> 8) & 0xFF) / 255.0f;
        float blue = (fluidColor & 0xFF) / 255.0f;
        
        // Texture scaling factors
        float minU = sprite.m_118410_();
        float maxU = sprite.m_118409_();
        float minV = sprite.m_118412_();
        float maxV = sprite.m_118411_();
        // Used to interpolate V by the quad height, so h = 0.5 lands halfway through the sprite's
        // V range.
        float deltaV = maxV - minV;

        // Get the renderer settings
        UtilRenderItem.getCenterScaled();
        float baseSize = UtilRenderItem.getSizeScaled();

        // Apply scaling to the entire structure based on slide progress and base size
        float heightScale = 1.0f;
        // Uniform scale of baseSize + 1, e.g. a baseSize of 0.5 makes everything 1.5 times larger.
        matrixStack.m_85841_(baseSize + 1, baseSize + 1, baseSize + 1);
        float progress = 1;
        // Compounds with the previous scale on the same pose; progress 0.25 leaves 0.75 of the
        // height, and progress 1 flattens the quads to zero height.
        matrixStack.m_85841_(heightScale, progress -(float) visibilityProgress, heightScale);

        // Sides
        h = 0;
        // Four quads in the plane z = 1 after halving, spanning x 1 to 0, all starting at y = 0;
        // the top rises from 0.25 at i = 0 to 1.0 at i = 3, so each covers the one before it.
        for (int i = 0; i < 4; ++i) {
            addVertexWithUV(buffer, matrixStack, 2, h + 0.25f + i * .25f, 2, maxU, minV, red, green, blue, alpha, combinedLight);
            addVertexWithUV(buffer, matrixStack, 2, h, 2, minU, minV, red, green, blue, alpha, combinedLight);
            // h is still 0 here, so both V values equal minV.
            addVertexWithUV(buffer, matrixStack, 0, h, 2, minU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
            addVertexWithUV(buffer, matrixStack, 0, h + 0.25f + i * .25f, 2, maxU, minV + deltaV * h, red, green, blue, alpha, combinedLight);


        }

       
        // Three stacked bands of height 0.25 follow, covering y 0.25 to 0.5, 0.5 to 0.75 and 0.75
        // to 1.0, in the plane z = 0.5 and spanning x 0.5 to -0.5 after halving.
        h = .5f;
        addVertexWithUV(buffer, matrixStack, 1, h - 0.25f, 1, maxU, minV, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, 1, h, 1, minU, minV, red, green, blue, alpha, combinedLight);
        // The -1 side takes V = minV + deltaV * h, so the texture span differs per band.
        addVertexWithUV(buffer, matrixStack, -1, h, 1, minU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, -1, h - 0.25f, 1, maxU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
        
        h = .75f;           
        addVertexWithUV(buffer, matrixStack, 1, h - 0.25f, 1, maxU, minV, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, 1, h, 1, minU, minV, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, -1, h, 1, minU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, -1, h - 0.25f, 1, maxU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
        
        h = 1;
        addVertexWithUV(buffer, matrixStack, 1, h - 0.25f, 1, maxU, minV, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, 1, h, 1, minU, minV, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, -1, h, 1, minU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
        addVertexWithUV(buffer, matrixStack, -1, h - 0.25f, 1, maxU, minV + deltaV * h, red, green, blue, alpha, combinedLight);
        
    }
    

    /**
     * Writes 24 vertices, four per face of the box x 0 to 1, y 0 to 1, z -1 to 0, each with only a
     * position and a colour.
     */
    private static void renderCube(Matrix4f matrix, VertexConsumer builder, BlockPos pos, float alpha) {
        float red = 255;
        float green = 255;
        float blue = 255;
        float minX = 0;
        float minY = 0;
        float minZ = -1;
        float maxX = 1;
        float maxY = 1;
        float maxZ = 0;
   
        
        // Face at minY.
        builder.m_85982_(matrix, minX, minY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, minY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, minY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, minY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
 
        // Face at maxY.
        builder.m_85982_(matrix, minX, maxY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, maxY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, maxY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, maxY, minZ).m_85950_(red, green, blue, alpha).m_5752_();

       
        // Face at minZ.
        builder.m_85982_(matrix, minX, minY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, maxY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, maxY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, minY, minZ).m_85950_(red, green, blue, alpha).m_5752_();

        
        // Face at maxZ.
        builder.m_85982_(matrix, minX, minY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, minY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, maxY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, maxY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();

        
        // Face at maxX.
        builder.m_85982_(matrix, maxX, minY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, maxY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, maxY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, maxX, minY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();

        
        // Face at minX.
        builder.m_85982_(matrix, minX, minY, minZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, minY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, maxY, maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, minX, maxY, minZ).m_85950_(red, green, blue, alpha).m_5752_();

      
    }
   
	/**
	 * Every vertex from renderCuboid passes through here, so any change to the coordinate mapping
	 * affects all its quads.
	 */
	private void addVertexWithUV(VertexConsumer buffer, PoseStack matrixStack, float x, float y, float z, float u, float v, float red, float green, float blue, float alpha, int combinedLight) {
        // The position uses the pose's current matrix, so the scales applied in renderCuboid take
        // effect here; x and z are halved but y is not, so x = 2 becomes 1. combinedLight is split
        // into its low and high 16 bits, so 0x00F000F0 yields 0xF0 for both.
        buffer.m_85982_(matrixStack.m_85850_().m_85861_(), x / 2 , y, z / 2)
               .m_85950_(red, green, blue, alpha)
               .m_7421_(u, v)
               .m_7120_(combinedLight & 0xFFFF, combinedLight >> 16 & 0xFFFF) // Light level
               .m_5601_(1, 0, 0)
               .m_5752_();
    }
}
