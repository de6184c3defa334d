/*
 * Defines the heat generator block: a horizontally facing block with a lit flag that glows while
 * lit, creates a HeatGeneratorBlockEntity, and hands each tick of that entity type to the shared
 * WitherBlockEntity tick. The constructor also turns on the soul bank slot, the extra screen and
 * the tooltip flags inherited from WitherBlock.
 */
package geni.witherutils.base.common.block.generator.heat;

import geni.witherutils.base.common.base.WitherBlock;
import geni.witherutils.base.common.init.WUTEntities;
import geni.witherutils.core.common.blockentity.WitherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class HeatGeneratorBlock extends WitherBlock {

    public HeatGeneratorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state must hold both properties registered in m_7926_; a new block faces
        // north and is unlit until something changes LIT.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(LIT, false));
        setHasSoulBankSlot();
        setHasScreenExtra();
        setHasTooltip();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING is set from the placement context, so LIT keeps its default of false on a
        // freshly placed block.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122427_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, LIT});
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        Block block = state.m_60734_();
        // If the state belongs to another block, that block decides its own light level; otherwise
        // a lit generator gives light 7 and an unlit one gives none.
        if (block != this)
            return block.getLightEmission(state, level, pos);
        return state.m_61143_(LIT) ? 7 : 0;
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new HeatGeneratorBlockEntity(blockPos, blockState);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned only when the requested type matches HEAT_GENERATOR, so other
        // block entity types get no ticker from this block.
        return m_152132_(type, WUTEntities.HEAT_GENERATOR.get(),
            (level, pos, blockState, blockEntity) -> WitherBlockEntity.tick(level, pos, blockState, (WitherBlockEntity) blockEntity));
    }
}
