// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: holds only what this mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelSimulatedReader {
	@Override
	default boolean m_7433_(BlockPos pos, java.util.function.Predicate<net.minecraft.world.level.block.state.BlockState> test) { return test.test(m_8055_(pos)); }
	void m_186460_(BlockPos pos, Block block, int delay);
	/** Schedules a fluid tick; the stand-in's levels keep no fluid ticks. */
	default void m_186469_(BlockPos pos, net.minecraft.world.level.material.Fluid fluid, int delay) {}
	void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
	/**
	 * Always NORMAL in this stub, unlike Minecraft, which reports the level's set difficulty.
	 */
	default net.minecraft.world.Difficulty m_46791_() { return net.minecraft.world.Difficulty.NORMAL; }
	void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);
}
