// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: holds only what this mod calls; a state of a fluid, its amount and source flag given by the fluid.
package net.minecraft.world.level.material;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public class FluidState extends StateHolder<Fluid, FluidState> {
	public FluidState(Fluid owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

	public Fluid m_76152_() { return owner; }
	public boolean m_76170_() { return owner.m_7444_(this); }
	public boolean m_76178_() { return owner == Fluids.f_76191_; }
	public int m_76186_() { return owner.m_7430_(this); }
	public float m_76155_(BlockGetter level, BlockPos pos) { return owner.m_6098_(this, level, pos); }
	public BlockState m_76188_() { return owner.m_5804_(this); }
	public boolean m_205070_(TagKey<Fluid> tag) { return owner.m_205067_(tag); }
}
