// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: holds only what this mod calls (the stand-in's levels hold no fluids).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
	public static final FluidState EMPTY = new FluidState(null, 0);

	private final Fluid type;
	private final int amount;

	public FluidState(Fluid type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int m_76186_() { return amount; }

	public Fluid m_76152_() { return type == null ? Fluids.f_76191_ : type; }

	public boolean m_205070_(TagKey<Fluid> tag) { return false; }
}
