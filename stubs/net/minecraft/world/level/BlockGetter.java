// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: holds only what this mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter extends LevelHeightAccessor {
	BlockState m_8055_(BlockPos pos);
	@Nullable BlockEntity m_7702_(BlockPos pos);
	default int m_7469_() { return 15; }
	/** The hit of the line from start to end on the shape at pos; the stand-in clips nothing (null). */
	@Nullable default net.minecraft.world.phys.BlockHitResult m_45558_(net.minecraft.world.phys.Vec3 start, net.minecraft.world.phys.Vec3 end, BlockPos pos, net.minecraft.world.phys.shapes.VoxelShape shape, BlockState state) { return null; }
}
