/*
 * A block that draws a block state at a position into a buffer builder, with a flag about the
 * viewport position.
 */
package geni.witherutils.common.base;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IBlockRenderer {

	boolean shouldSetViewportPosition();

	boolean renderBlock(BufferBuilder buffer, BlockGetter world, BlockPos pos, BlockState blockState);
}
