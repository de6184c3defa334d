package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Block position helpers.
 */
public class UtilBlock {

	/**
	 * Walks down from pos through air and returns the first non-air position (pos itself when it
	 * is not air): the air block just above it is the last one going down.
	 */
	public static BlockPos getLastAirBlockBelow(Level level, BlockPos pos) {
		BlockPos current = pos;
		while (current.m_123342_() > level.m_141937_() && level.m_8055_(current).m_60795_())
			current = current.m_7495_();
		return current;
	}
}
