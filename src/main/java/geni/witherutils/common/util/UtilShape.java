package geni.witherutils.common.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * Lists of block positions in simple shapes around a centre.
 */
public class UtilShape {

	/**
	 * Every position of a box whose base is the square of that radius around base (side
	 * 2 * radius + 1) and which rises height layers from it: layer by layer from the bottom, each
	 * layer row by row.
	 */
	public static List<BlockPos> cubeSquareBase(BlockPos base, int radius, int height) {
		List<BlockPos> shape = new ArrayList<>();
		for (int y = 0; y < height; y++)
			for (int z = -radius; z <= radius; z++)
				for (int x = -radius; x <= radius; x++)
					shape.add(base.m_142082_(x, y, z));
		return shape;
	}

	/**
	 * The ring of positions on the edge of the square of that radius around pos, at its height.
	 */
	public static List<BlockPos> squareHorizontalHollow(BlockPos pos, int radius) {
		List<BlockPos> shape = new ArrayList<>();
		for (int z = -radius; z <= radius; z++)
			for (int x = -radius; x <= radius; x++)
				if (Math.abs(x) == radius || Math.abs(z) == radius)
					shape.add(pos.m_142082_(x, 0, z));
		return shape;
	}
}
