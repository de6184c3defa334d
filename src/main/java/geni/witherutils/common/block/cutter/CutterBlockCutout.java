package geni.witherutils.common.block.cutter;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Cutter block drawn with the cutout render layer.
 */
public class CutterBlockCutout extends CutterBlock {

	public CutterBlockCutout(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
