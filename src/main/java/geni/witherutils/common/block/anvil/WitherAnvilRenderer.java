/*
 * Draws the item stored in the anvil lying on the anvil's top each frame. The pose is translated
 * and scaled from UtilRenderItem's centre and size values. The item is then drawn flat after two
 * 90-degree rotations, using the block's light and no overlay.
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

public class WitherAnvilRenderer implements BlockEntityRenderer<WitherAnvilBlockEntity> {

    public WitherAnvilRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(WitherAnvilBlockEntity tile, float partialTick, PoseStack matrix, MultiBufferSource renderer,
                        final int light, final int overlayLight) {
        //render input item, plopped onto the anvil top
        Vector3f center = UtilRenderItem.getCenterScaled();
        // This translate and scale sit outside the push/pop pair below, so they are applied to the
        // incoming pose even when the slot is empty and the method returns early.
        matrix.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);
        float scale = UtilRenderItem.getSizeScaled();
        matrix.m_85841_(scale + 1, scale + 1, scale + 1);
        if (tile.getPrimaryInventory().getStackInSlot(0).m_41619_()) {
            return;
        }
        // The push and pop bracket the item-only offset (0.51 above centre), the scale and the
        // rotations so they do not leak past this item.
        matrix.m_85836_();
        matrix.m_85837_(center.m_122239_(), center.m_122260_() + 0.51F, center.m_122269_());
        matrix.m_85841_(scale + 0.5F, scale + 0.75F, scale + 0.5F);

        matrix.m_85845_(Vector3f.f_122222_.m_122240_(90));
        matrix.m_85845_(Vector3f.f_122227_.m_122240_(90));

        // Uses the block's packed light and the no-overlay value, and passes 0 as the seed.
        Minecraft.m_91087_().m_91291_().m_174269_(
                tile.getPrimaryInventory().getStackInSlot(0),
                ItemTransforms.TransformType.NONE, light,
                OverlayTexture.f_118083_, matrix, renderer, 0);

        matrix.m_85849_();
    }
}
