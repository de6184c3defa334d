// Stand-in for Minecraft's net.minecraft.world.level.block.BonemealableBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
	/** Whether bone meal would still make the plant grow (false once it is fully grown). */
	boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient);
}
