/*
 * A block that only stores the HeatingState given at construction and returns it from m_142297_,
 * with none of the scheduling or effects of WitherBricksBlock.
 */
package geni.witherutils.common.block;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.base.WitherHeating;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WitherBricksLavaBlock extends WitherBlock implements WitherHeating {

	private final HeatingState heatingState;
	
	public WitherBricksLavaBlock(HeatingState heatingstate, BlockBehaviour.Properties properties) {
		super(properties);
		this.heatingState = heatingstate;
	}
	
	@Override
	public HeatingState m_142297_() {
		return heatingState;
	}

}
