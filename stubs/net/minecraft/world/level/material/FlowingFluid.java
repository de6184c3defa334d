// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: holds only what this mod calls (the stand-in's fluids do not spread).
package net.minecraft.world.level.material;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
	public static final IntegerProperty f_75948_ = IntegerProperty.m_61631_("level", 1, 8);

	public abstract Fluid m_5615_();
	public abstract Fluid m_5613_();

	public FluidState m_75953_(int level, boolean falling) { return m_5615_().m_76145_().m_61124_(f_75948_, level); }
	public FluidState m_76068_(boolean falling) { return m_5613_().m_76145_(); }

	protected net.minecraft.core.particles.ParticleOptions m_7792_() { return null; }
}
