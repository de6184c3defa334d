// Stand-in for Minecraft's net.minecraft.world.level.block.SaplingBlock: holds only what this mod calls; grows in two stages (random ticks in light, or bone meal with a 45 % chance) and then its grower places the tree.
package net.minecraft.world.level.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SaplingBlock extends BushBlock implements BonemealableBlock {
	public static final IntegerProperty f_55973_ = IntegerProperty.m_61631_("stage", 0, 1);
	@Nullable private final AbstractTreeGrower treeGrower;

	protected SaplingBlock(Properties properties) { this(null, properties); }

	protected SaplingBlock(@Nullable AbstractTreeGrower treeGrower, Properties properties) {
		super(properties);
		this.treeGrower = treeGrower;
		m_49959_(f_49792_.m_61090_().m_61124_(f_55973_, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_55973_); }

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		if (random.nextInt(7) == 0) advanceTree(level, pos, state, random);
	}

	/** The first call moves to stage 1, the next grows the tree. */
	public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, Random random) {
		if (state.m_61143_(f_55973_) == 0) level.m_7731_(pos, state.m_61122_(f_55973_), 4);
		else if (treeGrower != null) treeGrower.growTree(level, pos, state, random);
	}

	@Override
	public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) { return true; }

	@Override
	public boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state) { return level.f_46441_.nextFloat() < 0.45F; }

	@Override
	public void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state) { advanceTree(level, pos, state, random); }
}
