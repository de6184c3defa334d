package geni.witherutils.common.block.teleporter;

import net.minecraft.world.level.block.Block;

/**
 * The witherlands teleporter block, registered by the witherlands Registration. The witherlands
 * has no level of its own in this tree, so the block only stands (its properties give it random
 * ticks and no occlusion).
 */
public class WitherTeleporterBlock extends Block {
	public WitherTeleporterBlock(Properties properties) {
		super(properties);
	}
}
