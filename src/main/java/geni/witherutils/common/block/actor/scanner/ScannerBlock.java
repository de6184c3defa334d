/*
 * Defines a directional scanner block whose state holds FACING and the LIT property inherited from
 * WitherBlock. LIT alone sets the signal strength: 15 on every side when set, 0 otherwise. Placing
 * the block takes its facing from the placement context and clears LIT. Each block gets a
 * ScannerBlockEntity, and the ticker forwards each tick to that entity's static client or server
 * method. The constructor also calls setHasGui.
 */
package geni.witherutils.common.block.actor.scanner;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class ScannerBlock extends WitherBlock {

    /**
     * FACING reuses the DirectionalBlock property, so it can hold any of the six directions, not
     * just horizontal ones.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

    public ScannerBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        // The registered default state starts with FACING set to NORTH, so any state built before
        // placement still has a valid facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_( FACING, Direction.NORTH));
        setHasGui();
    }

    @Override
    public BlockState m_6843_(final BlockState state, final Rotation rot) {
        // Only FACING changes: the Rotation is applied to the current facing and the result is
        // written back, and LIT keeps its value.
        return state.m_61124_( FACING, rot.m_55954_(state.m_61143_( FACING)));
    }

    @Override
    public BlockState m_6943_(final BlockState state, final Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_( FACING)));
    }

    @Override
    public BlockState m_5573_(final BlockPlaceContext context) {
        // A newly placed block takes its facing from the context direction passed through
        // m_122424_, and LIT is forced false so it gives no signal until something turns LIT on.
        return this.m_49966_().m_61124_( FACING, context.m_7820_().m_122424_()).m_61124_( LIT, false);
    }

    @Override
    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because reading or setting a property a state
        // does not define throws an exception.
        builder.m_61104_(new Property[] { FACING }).m_61104_(new Property[] { LIT });
    }

    @Override
    public boolean m_7899_(final BlockState state) {
        return true;
    }

    @Override
    public int m_6376_(final BlockState state, final BlockGetter level, final BlockPos pos, final Direction facing) {
        // Position and side are ignored, so a lit scanner powers every face equally.
        return state.m_61143_( LIT) ? 15 : 0;
    }

    @Override
    public int m_6378_(final BlockState state, final BlockGetter level, final BlockPos pos, final Direction facing) {
        // This mirrors the method above, so both signal queries always agree for a given LIT
        // value.
        return state.m_61143_( LIT) ? 15 : 0;
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new ScannerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(final Level world, final BlockState state, final BlockEntityType<T> type) {
        // The boolean f_46443_ on the level picks which static tick method the lambda forwards to,
        // so each ticker returned serves only one of the two sides.
        return m_152132_(type, EntityRegistry.ACTORSCANNERBLOCKENTITY.get(), world.f_46443_ ? (tickLevel, tickPos, tickState, tickEntity) -> {
            ScannerBlockEntity.clientTick(tickLevel, tickPos, tickState, tickEntity);
        } : (tickLevel, tickPos, tickState, tickEntity) -> {
            ScannerBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity);
        });
    }

    
}
