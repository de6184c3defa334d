package geni.witherutils.common.block.cutter;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Decorative block made with the cutter, optionally cut from another block.
 */
public class CutterBlock extends Block {

	private final Block cutVariant;

	public CutterBlock(BlockBehaviour.Properties properties) {
		this(properties, null);
	}

	public CutterBlock(BlockBehaviour.Properties properties, Block cutVariant) {
		super(properties);
		this.cutVariant = cutVariant;
	}
}
