package geni.witherutils.common.util.helper;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.core.BlockPos;

/**
 * Walks the square of positions within radius of a centre on one plane, row by row, centre
 * included; callers skip the centre themselves.
 */
public class PlanarBlockIterator implements Iterator<BlockPos> {

	public enum Orientation {
		/** The x-z plane at the centre's height. */
		HORIZONTAL,
		/** The x-y plane at the centre's z. */
		EAST_WEST,
		/** The z-y plane at the centre's x. */
		NORTH_SOUTH
	}

	private final BlockPos centre;
	private final Orientation orientation;
	private final int radius;
	private int u;
	private int v;

	public PlanarBlockIterator(BlockPos centre, Orientation orientation, int radius) {
		this.centre = centre;
		this.orientation = orientation;
		this.radius = radius;
		this.u = -radius;
		this.v = -radius;
	}

	@Override
	public boolean hasNext() {
		return v <= radius;
	}

	@Override
	public BlockPos next() {
		if (!hasNext())
			throw new NoSuchElementException();
		BlockPos pos = switch (orientation) {
			case HORIZONTAL -> centre.m_142082_(u, 0, v);
			case EAST_WEST -> centre.m_142082_(u, v, 0);
			case NORTH_SOUTH -> centre.m_142082_(0, v, u);
		};
		if (++u > radius) {
			u = -radius;
			v++;
		}
		return pos;
	}
}
