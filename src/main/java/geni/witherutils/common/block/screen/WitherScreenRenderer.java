/*
 * Block entity renderer for WitherScreenBlockEntity; the constructor keeps nothing from its
 * context, and m_6922_ draws nothing.
 */
package geni.witherutils.common.block.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class WitherScreenRenderer implements BlockEntityRenderer<WitherScreenBlockEntity> {
	
	public WitherScreenRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void m_6922_(WitherScreenBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource buffer,
			int light, int overlaylight) {
	}

}
