/*
 * Block entity renderer for OnlineBlockEntity whose constructor keeps nothing from the provider
 * context and whose render method issues no draw calls, so it adds nothing to what is drawn for
 * that block.
 */
package geni.witherutils.common.block.online;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class OnlineRenderer implements BlockEntityRenderer<OnlineBlockEntity> {

    public OnlineRenderer(BlockEntityRendererProvider.Context context) {
       
    }

    @Override
    public void m_6922_(OnlineBlockEntity blockentity, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlaylight) {
       
    }
}
