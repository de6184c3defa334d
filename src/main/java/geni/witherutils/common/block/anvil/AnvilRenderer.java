/*
 * Draws the stack in slot 0 of the block entity's item handler flattened on top of the anvil. It
 * uses the centre and size from UtilRenderItem and renders with TransformType.NONE and the light
 * passed in.
 */
package geni.witherutils.common.block.anvil;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class AnvilRenderer implements BlockEntityRenderer<AnvilBlockEntity> {

    public AnvilRenderer(BlockEntityRendererProvider.Context d) {
    }

    @Override
    public void m_6922_(AnvilBlockEntity tile, float v, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {

        Vector3f center = UtilRenderItem.getCenterScaled();
        // This translate and scale come before the empty check and outside the m_85836_/m_85849_
        // pair. They therefore stay on matrix whether or not an item is drawn.
        matrix.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);

        float scale = UtilRenderItem.getSizeScaled();
        matrix.m_85841_(scale + 1f, scale + 1f, scale + 1f);

        if (tile.getItemHandler().getStackInSlot(0).m_41619_()) {
            return;
        }

        matrix.m_85836_();
        // Builds on the earlier transform: it adds the centre again plus 0.51 in y, then scales y
        // more than x and z.
        matrix.m_85837_(center.m_122239_(), center.m_122260_() + 0.51F, center.m_122269_());
        matrix.m_85841_(scale + 0.5f, scale + 0.75f, scale + 0.5f);

        // those two rotations (flatten item)
        matrix.m_85845_(Vector3f.f_122222_.m_122240_(90F));
        matrix.m_85845_(Vector3f.f_122227_.m_122240_(90F));

        // Passes the incoming light through unchanged, with overlay f_118083_ and a final argument
        // of 0.
        Minecraft.m_91087_().m_91291_().m_174269_(tile.getItemHandler().getStackInSlot(0), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);

        matrix.m_85849_();
    }
}
