// Stand-in for Forge's net.minecraftforge.common.extensions.IForgeFluid: holds only what this mod calls.
package net.minecraftforge.common.extensions;

import net.minecraftforge.fluids.FluidAttributes;

public interface IForgeFluid {
	FluidAttributes getAttributes();
}
