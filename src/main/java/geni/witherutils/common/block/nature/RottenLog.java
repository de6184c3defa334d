/*
 * Plain log block, a RotatedPillarBlock that only passes its properties to the parent.
 */
package geni.witherutils.common.block.nature;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RottenLog extends RotatedPillarBlock {
	public RottenLog(BlockBehaviour.Properties prop) {
		super(prop);
	}
}
