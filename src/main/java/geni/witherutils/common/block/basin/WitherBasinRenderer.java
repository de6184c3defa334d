/*
 * Draws the basin's fluid on the client. It reads the tank through the fluid capability and, if
 * the tank holds fluid, renders a resizable fluid model centred in the block. The vertical scale
 * includes UtilFluid.getScale of the tank, so the drawn height follows the amount.
 */
package geni.witherutils.common.block.basin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutils.client.render.FluidTankRenderType;
import geni.witherutils.common.util.UtilFluid;
import geni.witherutils.common.util.UtilRender;
import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class WitherBasinRenderer implements BlockEntityRenderer<WitherBasinBlockEntity> {

	public WitherBasinRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void m_6922_(WitherBasinBlockEntity tile, float partialTicks, PoseStack matrix, MultiBufferSource bufferSource, int light, int overlayLight) {
		Vector3f center = UtilRenderItem.getCenterScaled();
		float scale = UtilRenderItem.getSizeScaled();

		IFluidHandler handler = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);

		if (handler != null && handler.getFluidInTank(0) != null) {
			FluidStack fluid = handler.getFluidInTank(0);
			// Returning before m_85836_ keeps pushes and pops paired, and nothing is drawn for an
			// empty tank.
			if (fluid.isEmpty()) {
				return;
			}

			matrix.m_85836_();
			matrix.m_85837_(center.m_122239_() + 0.15F, center.m_122260_() + 0.25F, center.m_122269_() + 0.15F);
			// The two m_85841_ calls multiply. x and z end up at (scale+0.75)*(scale+1), and y at
			// (scale+0.65)*(scale+UtilFluid.getScale(...)).
			matrix.m_85841_(scale + 0.75F, scale + 0.65F, scale + 0.75F);
			matrix.m_85841_(scale + 1, scale + UtilFluid.getScale(tile.getFluidTank()), scale + 1);

			VertexConsumer buffer = bufferSource.m_6299_(FluidTankRenderType.RESIZABLE);
			// The colour comes from UtilRender.getColorARGB with 0.1f, and the light from
			// calculateGlowLight on the packed light value.
			UtilRender.renderObject(UtilFluid.getFluidModel(fluid, 1399), matrix, buffer, UtilRender.getColorARGB(fluid, 0.1f), UtilRender.calculateGlowLight(light, fluid));

			matrix.m_85849_();
		}

	}

}
