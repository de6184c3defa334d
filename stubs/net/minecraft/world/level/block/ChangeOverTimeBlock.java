// Stand-in for Minecraft's net.minecraft.world.level.block.ChangeOverTimeBlock: holds only what this mod calls (a block that, by chance, becomes its next stage).
package net.minecraft.world.level.block;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface ChangeOverTimeBlock<T extends Enum<T>> {
	Optional<BlockState> m_142123_(BlockState state);

	float m_142377_();

	T m_142297_();

	default void m_153046_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		if (random.nextFloat() < 0.05688889F * m_142377_()) m_142123_(state).ifPresent(next -> level.m_46597_(pos, next));
	}
}
