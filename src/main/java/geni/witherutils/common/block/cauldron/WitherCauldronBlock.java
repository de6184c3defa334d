package geni.witherutils.common.block.cauldron;

import java.util.Map;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A cauldron filled to the brim with its fluid: entities count as inside its contents from a
 * quarter block up to 15/16 of the block.
 */
public class WitherCauldronBlock extends AbstractCauldronBlock {

	public WitherCauldronBlock(BlockBehaviour.Properties properties, Map<Item, CauldronInteraction> interaction) {
		super(properties, interaction);
	}

	@Override
	protected double m_142446_(BlockState state) {
		return 0.9375D;
	}

	@Override
	public boolean m_142596_(BlockState state) {
		return true;
	}
}
