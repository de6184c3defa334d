package geni.witherutils.common.util;

import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Shape helpers for blocks built from several boxes.
 */
public class UtilVoxels {

	/**
	 * The union of the shapes.
	 */
	public static VoxelShape combine(VoxelShape... shapes) {
		VoxelShape result = Shapes.m_83040_();
		for (VoxelShape shape : shapes)
			result = Shapes.m_83110_(result, shape);
		return result;
	}
}
