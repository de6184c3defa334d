/*
 * Defines the farmer machine as a horizontal block whose state carries LIT and FACING, starting
 * north-facing and unlit, and calls setHasGui. It creates a FarmerBlockEntity for each placed
 * block, ties light output to LIT, and hands ticking to the entity's static client or server tick.
 */
package geni.witherutils.common.block.farmer;

import geni.witherutils.common.base.WitherBlockHorizontal;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class FarmerBlock extends WitherBlockHorizontal {
	
	public FarmerBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// FACING and LIT are set here and registered in m_7926_ below, so the two lists have to
		// stay in step.
		m_49959_(f_49792_.m_61090_()
				.m_61124_(FACING, Direction.NORTH)
				.m_61124_(LIT, false));
		setHasGui();
	}
	
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT, FACING);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
		// The state passed in may belong to another block, so that block is asked for its light.
		// Only this block's own states map LIT true to 15 and false to 0.
		Block block = state.m_60734_();
		if (block != this) {
			return block.getLightEmission(state, level, pos);
		}
		return state.m_61143_(LIT) ? 15 : 0;
    }
    
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FarmerBlockEntity(pos, state);
    }
    
    /**
     * A ticker comes back only for the farmer type. When world.f_46443_
     * is true, clientTick is used; otherwise serverTick.
     */
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		return m_152132_(type, EntityRegistry.FARMER.get(), world.f_46443_
				? (tickLevel, tickPos, tickState, tickEntity) -> FarmerBlockEntity.clientTick(tickLevel, tickPos, tickState, tickEntity)
				: (tickLevel, tickPos, tickState, tickEntity) -> FarmerBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
	}
    
}
