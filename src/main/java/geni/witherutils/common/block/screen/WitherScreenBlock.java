/*
 * Screen block with FACING and LIT state properties, facing north by default and marked as having
 * a GUI. Its block entity ticks through clientTick or serverTick depending on the level's
 * f_46443_.
 */
package geni.witherutils.common.block.screen;

import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class WitherScreenBlock extends WitherAbstractScreenBlock {

	public WitherScreenBlock(BlockBehaviour.Properties properties) {
		super(properties,22, 12, 4d, -0.35);
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
		this.setHasGui();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Only FACING and LIT are declared, so they are the only properties the constructor's
		// default state can set.
		builder.m_61104_(FACING).m_61104_(LIT);
	}

	@Override
	public double getScreenZOffset(BlockState state) {
		return super.getScreenZOffset(state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
			BlockEntityType<T> type) {
		// Passes the registered WITHERSCREENBLOCKENTITY type to m_152132_ together with the
		// requested type. When f_46443_ is set, clientTick is handed over, otherwise serverTick.
		return m_152132_(type, EntityRegistry.WITHERSCREENBLOCKENTITY.get(),
				world.f_46443_ ? WitherScreenBlockEntity::clientTick : WitherScreenBlockEntity::serverTick);
	}

}
