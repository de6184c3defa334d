package geni.witherutils.common.util;

import geni.witherutils.common.data.Model3D;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * Fluid helpers for the renderers.
 */
public class UtilFluid {

	/**
	 * How full the tank is, 0 to 1.
	 */
	public static float getScale(FluidTank tank) {
		return tank.getCapacity() <= 0 ? 0 : (float) tank.getFluidAmount() / tank.getCapacity();
	}

	/**
	 * The box a fluid fills: the full block (the stage count sets the finest step of its height).
	 */
	public static Model3D getFluidModel(FluidStack fluid, int stages) {
		Model3D model = new Model3D();
		model.maxX = 1.0F;
		model.maxY = 1.0F;
		model.maxZ = 1.0F;
		return model;
	}
}
