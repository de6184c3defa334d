// Stand-in for Forge's net.minecraftforge.fluids.ForgeFlowingFluid: holds only what this mod calls; still and flowing forms, bucket and block from suppliers.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
	private final Supplier<? extends Fluid> flowing;
	private final Supplier<? extends Fluid> still;
	private final Supplier<? extends Item> bucket;
	private final Supplier<? extends LiquidBlock> block;
	private final FluidAttributes.Builder builder;

	protected ForgeFlowingFluid(Properties properties) {
		this.still = properties.still;
		this.flowing = properties.flowing;
		this.builder = properties.attributes;
		this.bucket = properties.bucket;
		this.block = properties.block;
	}

	@Override public Fluid m_5615_() { return flowing.get(); }
	@Override public Fluid m_5613_() { return still.get(); }
	@Override public Item m_6859_() { return bucket == null ? Items.f_41852_ : bucket.get(); }
	@Override protected FluidAttributes createAttributes() { return builder.build(this); }

	/** The liquid block's LEVEL: 0 for a source, else 8 less the amount. */
	@Override
	public BlockState m_5804_(FluidState state) {
		if (block == null) return Blocks.f_50016_.m_49966_();
		// Forge uses the vanilla legacy level, which adds 8 for a falling fluid, while this
		// ignores falling: falling flow of amount 3 gives 5 here but 13 in Forge.
		int level = m_7444_(state) ? 0 : Math.max(0, 8 - m_7430_(state));
		return block.get().m_49966_().m_61124_(LiquidBlock.f_54688_, level);
	}

	public static class Flowing extends ForgeFlowingFluid {
		public Flowing(Properties properties) {
			super(properties);
			m_76142_(m_76144_().m_61090_().m_61124_(f_75948_, 7));
		}

		@Override
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.m_7180_(builder);
			builder.m_61104_(f_75948_);
		}

		@Override public int m_7430_(FluidState state) { return state.m_61143_(f_75948_); }
		@Override public boolean m_7444_(FluidState state) { return false; }
	}

	public static class Source extends ForgeFlowingFluid {
		public Source(Properties properties) { super(properties); }

		@Override public int m_7430_(FluidState state) { return 8; }
		@Override public boolean m_7444_(FluidState state) { return true; }
	}

	public static class Properties {
		private final Supplier<? extends Fluid> still;
		private final Supplier<? extends Fluid> flowing;
		private final FluidAttributes.Builder attributes;
		private Supplier<? extends Item> bucket;
		private Supplier<? extends LiquidBlock> block;

		public Properties(Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing, FluidAttributes.Builder attributes) {
			this.still = still;
			this.flowing = flowing;
			this.attributes = attributes;
		}

		public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
		public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
		/**
		 * These four ignore their values, while Forge stores them for the fluid's tick delay,
		 * explosion resistance, drop-off per block and slope-find distance.
		 */
		public Properties tickRate(int tickRate) { return this; }
		public Properties explosionResistance(float factor) { return this; }
		public Properties levelDecreasePerBlock(int levelDecreasePerBlock) { return this; }
		public Properties slopeFindDistance(int slopeFindDistance) { return this; }
	}
}
