package geni.witherutils.common.block.nature;

import geni.witherutils.registry.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The wither earth sapling: a plant on dirt, grass, wither earth, basalt or blackstone. Bone meal
 * on it starts the wither earth spread (WitherEventSubscriber.onWitherSapling).
 */
public class WitherEarthSaplingBlock extends BushBlock {
	public WitherEarthSaplingBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
		return super.m_6266_(state, level, pos) || state.m_60713_(BlockRegistry.WITHEREARTH.get())
				|| state.m_60713_(Blocks.f_50137_) || state.m_60713_(Blocks.f_50730_);
	}
}
