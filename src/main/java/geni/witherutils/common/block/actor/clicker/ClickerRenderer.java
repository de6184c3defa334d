/*
 * Renderer for the clicker block entity that draws nothing; the constructor ignores its context
 * and the render method is empty.
 */
package geni.witherutils.common.block.actor.clicker;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ClickerRenderer implements BlockEntityRenderer<ClickerBlockEntity>
{
    public ClickerRenderer(BlockEntityRendererProvider.Context context){
    }

    @Override
    public void m_6922_(ClickerBlockEntity blockEntity, float partialTicks, PoseStack matrix, MultiBufferSource buffer, int light, int overlayLight) 
    {
    }
}
