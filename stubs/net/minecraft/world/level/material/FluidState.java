// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: holds only what this mod calls.
package net.minecraft.world.level.material;

public class FluidState {
	public static final FluidState EMPTY = new FluidState();

	public float m_76155_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) { return 0.0F; }
}
