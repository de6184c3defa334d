// Stand-in for Minecraft's net.minecraft.world.level.block.EntityBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
	@Nullable BlockEntity m_142194_(BlockPos pos, BlockState state);
	/** Mojang-named form, the one the host calls; by default the SRG form. */
	@Nullable default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return m_142194_(pos, state); }

	@Nullable
	default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) { return null; }
	@Nullable
	default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) { return m_142354_(level, state, type); }
}
