// Stand-in for Minecraft's net.minecraft.world.level.block.state.pattern.BlockPattern: finds the pattern around a position in any orientation, as the game does.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;

public class BlockPattern {
	private final Predicate<BlockInWorld>[][][] pattern;
	private final int depth, height, width;

	public BlockPattern(Predicate<BlockInWorld>[][][] pattern) {
		this.pattern = pattern;
		this.depth = pattern.length;
		this.height = pattern[0].length;
		this.width = pattern[0][0].length;
	}

	/** Tries every corner within the pattern's size of pos and every forwards/up pair of directions. */
	@Nullable
	public BlockPatternMatch m_61184_(LevelReader level, BlockPos pos) {
		int size = Math.max(Math.max(width, height), depth);
		for (BlockPos corner : BlockPos.m_121990_(pos, pos.m_142082_(size - 1, size - 1, size - 1)).toList())
			for (Direction forwards : Direction.values())
				for (Direction up : Direction.values())
					if (up != forwards && up != forwards.m_122424_() && matches(level, corner, forwards, up))
						return new BlockPatternMatch(corner, forwards, up);
		return null;
	}

	private boolean matches(LevelReader level, BlockPos corner, Direction forwards, Direction up) {
		for (int i = 0; i < width; i++)
			for (int j = 0; j < height; j++)
				for (int k = 0; k < depth; k++)
					if (!pattern[k][j][i].test(new BlockInWorld(level, translateAndRotate(corner, forwards, up, i, j, k), false))) return false;
		return true;
	}

	protected static BlockPos translateAndRotate(BlockPos pos, Direction forwards, Direction up, int x, int y, int z) {
		int fx = forwards.m_122429_(), fy = forwards.m_122430_(), fz = forwards.m_122431_();
		int ux = up.m_122429_(), uy = up.m_122430_(), uz = up.m_122431_();
		int cx = fy * uz - fz * uy, cy = fz * ux - fx * uz, cz = fx * uy - fy * ux;
		return pos.m_142082_(ux * -y + cx * x + fx * z, uy * -y + cy * x + fy * z, uz * -y + cz * x + fz * z);
	}

	public static class BlockPatternMatch {
		private final BlockPos frontTopLeft;
		private final Direction forwards, up;

		public BlockPatternMatch(BlockPos frontTopLeft, Direction forwards, Direction up) {
			this.frontTopLeft = frontTopLeft;
			this.forwards = forwards;
			this.up = up;
		}
	}
}
