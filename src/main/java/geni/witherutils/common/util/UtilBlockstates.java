package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;

/**
 * Helpers for block states.
 */
public class UtilBlockstates {

	/**
	 * The side of the block at clickedBlock that points towards the entity (the axis along which
	 * the entity is farthest from the block decides).
	 */
	public static Direction getFacingFromEntity(BlockPos clickedBlock, LivingEntity entity) {
		double dx = entity.m_20185_() - clickedBlock.m_123341_();
		double dy = entity.m_20186_() - clickedBlock.m_123342_();
		double dz = entity.m_20189_() - clickedBlock.m_123343_();
		if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz))
			return dx > 0 ? Direction.EAST : Direction.WEST;
		if (Math.abs(dy) >= Math.abs(dz))
			return dy > 0 ? Direction.UP : Direction.DOWN;
		return dz > 0 ? Direction.SOUTH : Direction.NORTH;
	}
}
