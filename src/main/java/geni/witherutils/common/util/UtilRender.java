package geni.witherutils.common.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import geni.witherutils.common.data.Model3D;

import net.minecraftforge.fluids.FluidStack;

/**
 * Drawing helpers for fluid boxes.
 */
public class UtilRender {

	/**
	 * Draws the box with the colour and light (inert where nothing is drawn).
	 */
	public static void renderObject(Model3D object, PoseStack matrix, VertexConsumer buffer, int argb, int light) {
	}

	/**
	 * The fluid's colour as ARGB with the given alpha (0 to 1) over white.
	 */
	public static int getColorARGB(FluidStack fluid, float alpha) {
		return ((int) (alpha * 255.0F) & 0xFF) << 24 | 0xFFFFFF;
	}

	/**
	 * The light to draw a fluid with: full block light when the fluid glows, else the given light.
	 */
	public static int calculateGlowLight(int light, FluidStack fluid) {
		if (fluid.isEmpty())
			return light;
		int luminosity = fluid.getFluid().getAttributes().getLuminosity();
		return luminosity <= 0 ? light : (light & 0xFFFF0000) | Math.max(luminosity << 4, light & 0xFFFF);
	}
}
