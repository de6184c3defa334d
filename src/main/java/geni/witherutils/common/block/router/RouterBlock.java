/*
 * A small centred cube block with a facing and a lit flag that opens a screen and creates a
 * RouterBlockEntity, which is ticked on both client and server. Placement points the facing at the
 * clicked face. While lit, the block gives off light level 6 and a full redstone signal toward the
 * block in front of it. The survival check refuses a spot where another router sits opposite the
 * facing, so routers cannot be stacked back to front.
 */
package geni.witherutils.common.block.router;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RouterBlock extends WitherBlock {

    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Block.box works in sixteenths of a block, so 4 to 12 on each axis is an 8/16-wide cube
     * centred in the block space, used for both outline and collision.
     */
    private static final VoxelShape BASE = m_49796_(4, 4, 4, 12, 12, 12);

    public RouterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties must already be registered in the state definition below, or setting
        // them on the default state would fail; a new router starts facing NORTH and unlit.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
        setHasGui();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return BASE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext selectionContext) {
        return BASE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, LIT);
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is turned, so LIT survives the rotation unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is converted into the rotation it implies for the current facing, and that
        // rotation is applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placing against the top of a block gives UP, so the block the router was placed on ends
        // up opposite its facing; LIT keeps its default false.
        final Direction facing = context.m_43719_();
        return this.m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Reporting itself as a signal source makes neighbours query the two signal methods below.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
        // Defers to the state's own signal query for the same direction, so the strength follows
        // the lit/facing rule below.
        return state.m_60746_(level, pos, facing);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
        // An unlit router outputs nothing in any direction.
        if (!state.m_61143_(LIT)) {
            return 0;
        }
        // The direction is given from the querying neighbour toward this block, so matching it
        // against the opposite of FACING picks out the neighbour in front. For example, a lit
        // router facing NORTH returns 15 only to the block north of it and 0 everywhere else.
        return state.m_61143_(FACING) == facing.m_122424_() ? 15 : 0;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        final Direction facing = state.m_61143_(FACING);
        // Looks at the block opposite the facing, which is the block the router was placed
        // against.
        final Block block = level.m_8055_(pos.m_142300_(facing.m_122424_())).m_60734_();
        if (block instanceof RouterBlock) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        final Block block = state.m_60734_();
        // Forwards to the other block when the state passed in is not this block's own.
        if (block != this) {
            return block.getLightEmission(state, level, pos);
        }
        return state.m_61143_(LIT) ? 6 : 0;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new RouterBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The helper returns a ticker only when the type is ROUTER; both lambdas end in the same
        // tick() method, so client and server each work out the neighbour cache and lit state for
        // themselves.
        return m_152132_(type, EntityRegistry.ROUTER.get(), world.f_46443_
                ? (blockLevel, blockPos, blockState, blockEntity) -> RouterBlockEntity.clientTick(blockLevel, blockPos, blockState, blockEntity)
                : (blockLevel, blockPos, blockState, blockEntity) -> RouterBlockEntity.serverTick(blockLevel, blockPos, blockState, blockEntity));
    }
}
