package geni.witherutils.common.block.smartscreen;

import net.minecraft.core.Direction;

/**
 * For each direction (by ordinal), the four directions at right angles to it: the sides a screen
 * facing that way has neighbours on.
 */
public class SideHelper {

	public static final Direction[][] perp_sides = {
		{ Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST },	// DOWN
		{ Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST },	// UP
		{ Direction.DOWN, Direction.UP, Direction.WEST, Direction.EAST },		// NORTH
		{ Direction.DOWN, Direction.UP, Direction.WEST, Direction.EAST },		// SOUTH
		{ Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH },		// WEST
		{ Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH }		// EAST
	};
}
