// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: holds only what this mod calls (empty, and water still and flowing on the water block).
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Fluids {
	public static final Fluid f_76191_ = new Fluid() {
		@Override public Item m_6859_() { return Items.f_41852_; }
		@Override public boolean m_7444_(FluidState state) { return false; }
		@Override public int m_7430_(FluidState state) { return 0; }
		@Override public BlockState m_5804_(FluidState state) { return Blocks.f_50016_.m_49966_(); }
		@Override public String toString() { return "minecraft:empty"; }
	};
	public static final FlowingFluid f_76192_ = new Flowing();
	public static final FlowingFluid f_76193_ = new Source();

	private abstract static class Water extends FlowingFluid {
		@Override public Fluid m_5615_() { return f_76192_; }
		@Override public Fluid m_5613_() { return f_76193_; }
		@Override public Item m_6859_() { return Items.f_41852_; }

		@Override
		public BlockState m_5804_(FluidState state) {
			// The level value ignores the falling flag, unlike Minecraft, which adds 8 for falling
			// water; a source gives 0 and an amount of 7 gives 1.
			return Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, m_7444_(state) ? 0 : Math.max(0, 8 - m_7430_(state)));
		}
	}

	private static final class Source extends Water {
		@Override public boolean m_7444_(FluidState state) { return true; }
		@Override public int m_7430_(FluidState state) { return 8; }
		@Override public String toString() { return "minecraft:water"; }
	}

	private static final class Flowing extends Water {
		Flowing() { m_76142_(m_76144_().m_61090_().m_61124_(f_75948_, 7)); }

		/**
		 * Only the amount property is added, so these states carry no falling flag, unlike
		 * Minecraft's flowing fluids, which add one.
		 */
		@Override protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) { builder.m_61104_(f_75948_); }
		@Override public boolean m_7444_(FluidState state) { return false; }
		@Override public int m_7430_(FluidState state) { return state.m_61143_(f_75948_); }
		@Override public String toString() { return "minecraft:flowing_water"; }
	}
}
