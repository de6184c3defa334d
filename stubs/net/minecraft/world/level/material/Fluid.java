// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid (with Forge's IForgeFluid): holds only what this mod calls; a fluid's states are built like a block's.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.extensions.IForgeFluid;
import net.minecraftforge.fluids.FluidAttributes;

public abstract class Fluid implements IForgeFluid {
	protected final StateDefinition<Fluid, FluidState> f_76104_;
	private FluidState defaultFluidState;
	private FluidAttributes forgeFluidAttributes;

	protected Fluid() {
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
		m_7180_(builder);
		f_76104_ = builder.create(FluidState::new);
		defaultFluidState = f_76104_.m_61090_();
	}

	protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {}
	public StateDefinition<Fluid, FluidState> m_76144_() { return f_76104_; }
	public final FluidState m_76145_() { return defaultFluidState; }
	protected final void m_76142_(FluidState state) { defaultFluidState = state; }

	public abstract Item m_6859_();
	public abstract boolean m_7444_(FluidState state);
	public abstract int m_7430_(FluidState state);
	public abstract BlockState m_5804_(FluidState state);
	public float m_6098_(FluidState state) { return m_7430_(state) / 9.0F; }
	public float m_6098_(FluidState state, BlockGetter level, BlockPos pos) { return m_6098_(state); }
	/**
	 * The flow is always the zero vector, so water pushes nothing here, unlike Minecraft, where
	 * flowing water works out its flow from the blocks around it.
	 */
	public Vec3 m_7000_(BlockGetter level, BlockPos pos, FluidState state) { return Vec3.f_82478_; }
	public int m_6718_(net.minecraft.world.level.LevelReader level) { return 5; }
	public boolean m_205067_(TagKey<Fluid> tag) { return tag.members().contains(this); }

	protected FluidAttributes createAttributes() { return FluidAttributes.builder(null, null).build(this); }

	@Override
	public FluidAttributes getAttributes() {
		if (forgeFluidAttributes == null) forgeFluidAttributes = createAttributes();
		return forgeFluidAttributes;
	}

	@Override public String toString() { return String.valueOf(net.minecraftforge.registries.ForgeRegistries.FLUIDS.getKey(this)); }
}
