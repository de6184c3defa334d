// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: holds only what this mod calls.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
	/** The fluid state of a full source block of this fluid. */
	public FluidState m_76068_(boolean falling) { return new FluidState(this, 8); }
}
