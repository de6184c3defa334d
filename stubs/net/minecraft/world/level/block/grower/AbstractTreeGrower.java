// Stand-in for Minecraft's net.minecraft.world.level.block.grower.AbstractTreeGrower: holds only what this mod calls.
package net.minecraft.world.level.block.grower;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
	@Nullable
	protected abstract Holder<? extends ConfiguredFeature<?, ?>> m_203525_(Random random, boolean flowers);

	/** Grows the tree at pos: the sapling makes room and the configured feature is placed; a failed feature puts the sapling back. */
	public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, Random random) {
		Holder<? extends ConfiguredFeature<?, ?>> feature = m_203525_(random, false);
		if (feature == null) return false;
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
		if (feature.m_203334_().place(level, random, pos)) return true;
		level.m_7731_(pos, state, 4);
		return false;
	}
}
