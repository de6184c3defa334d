// Stand-in for Minecraft's net.minecraft.world.level.block.FireBlock: holds only what this mod calls; vanilla burning on a block that feeds no fire: it ages on its ticks (while doFireTick is on) and goes out once older than 3 where nothing around can burn.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FireBlock extends BaseFireBlock {
	public static final IntegerProperty f_53408_ = IntegerProperty.m_61631_("age", 0, 15);

	public FireBlock(Properties properties) {
		super(properties, 1.0F);
		m_49959_(f_49792_.m_61090_().m_61124_(f_53408_, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53408_); }

	@Override
	protected boolean m_7599_(BlockState state) { return true; }

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return !level.m_8055_(pos.m_7495_()).m_60795_(); }

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, level, pos, oldState, isMoving);
		level.m_186460_(pos, this, 30 + level.f_46441_.nextInt(10));
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		level.m_186460_(pos, this, 30 + level.f_46441_.nextInt(10));
		if (!level.m_46469_().m_46207_(GameRules.f_46131_)) return;
		if (!state.m_60710_(level, pos)) level.m_7471_(pos, false);
		int age = state.m_61143_(f_53408_);
		int newAge = Math.min(15, age + random.nextInt(3) / 2);
		if (age != newAge) level.m_7731_(pos, state.m_61124_(f_53408_, newAge), 4);
		if (age > 3) level.m_7471_(pos, false);
	}
}
