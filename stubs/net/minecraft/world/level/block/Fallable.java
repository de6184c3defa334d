// Stand-in for Minecraft's net.minecraft.world.level.block.Fallable: holds only what this mod calls (the dust colour hook the mod overrides sits here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface Fallable {
	default void m_142216_(Level level, BlockPos pos, BlockState state, BlockState replaced, FallingBlockEntity entity) {}
	default int getDustColor(BlockState state, BlockGetter level, BlockPos pos) { return -16777216; }
}
