package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Block position helpers.
 */
public class UtilBlock {

	/**
	 * Walks down from pos while the block below is air and returns the last position reached: pos
	 * itself when it rests on something, else the lowest air block of the gap under it.
	 */
	public static BlockPos getLastAirBlockBelow(Level level, BlockPos pos) {
		BlockPos current = pos;
		while (current.m_123342_() > level.m_141937_() && level.m_8055_(current.m_7495_()).m_60795_())
			current = current.m_7495_();
		return current;
	}
}
