// Stand-in for Minecraft's net.minecraft.world.level.block.CropBlock: holds only what this mod calls; a crop on farmland that grows through ages 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock {
	public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

	protected CropBlock(Properties properties) { super(properties); }

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52244_); }

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60713_(Blocks.f_50093_); }

	public int m_7419_() { return 7; }
	public BlockState m_52289_(int age) { return m_49966_().m_61124_(f_52244_, Math.min(age, m_7419_())); }
	public boolean m_52307_(BlockState state) { return state.m_61143_(f_52244_) >= m_7419_(); }

	/** Bone meal: the crop grows two to five ages at once. */
	public void m_52263_(Level level, BlockPos pos, BlockState state) {
		level.m_7731_(pos, m_52289_(state.m_61143_(f_52244_) + 2 + level.f_46441_.m_188503_(4)), 2);
	}
}
