// Stand-in for Minecraft's net.minecraft.world.level.block.BonemealableBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
	/** Whether bone meal would still make the plant grow (false once it is fully grown). */
	boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient);

	/** The host's bone meal: whether this application grows the plant. */
	default boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state) { return true; }

	/** The host's bone meal: grows the plant. */
	default void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state) {}
}
