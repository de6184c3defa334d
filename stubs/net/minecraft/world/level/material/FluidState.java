// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: holds only what this mod calls (the stand-in's levels hold no fluids).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
	public static final FluidState EMPTY = new FluidState();

	public Fluid m_76152_() { return Fluids.f_76191_; }

	public boolean m_205070_(TagKey<Fluid> tag) { return false; }
}
