/*
 * Block with a 4-unit-high footprint whose FACING and LIT state properties drive placement and
 * light output. Placement and survival both rest on canPlaceAt, which needs a block behind the
 * chosen facing that offers an item handler or UtilCompatibility items. A neighbour update that
 * breaks that support drops the bag as an item and clears the position. The block creates a
 * SuckerBagBlockEntity and hands the level a ticker that reaches the same tick() on either side.
 */
package geni.witherutils.common.block.suckerbag;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.util.UtilCompatibility;
import geni.witherutils.common.util.UtilItemStack;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.CapabilityItemHandler;

public class SuckerBagBlock extends WitherBlock {

    /**
     * Covers the full 16x16 footprint but is only 4 units high; both the shape and collision
     * overrides return it.
     */
    protected static final VoxelShape BASE_SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D);
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

    public SuckerBagBlock(BlockBehaviour.Properties properties) {
        super(properties);
        setHasGui();
        // LIT starts false; FACING keeps its property default until m_5573_ sets it during
        // placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, Boolean.valueOf(false)));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return BASE_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext selectionContext) {
        return BASE_SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Try the clicked face first, with the support at the position offset opposite to it. Only
        // if that fails, take the first entry of Direction.values() whose support qualifies. If
        // none qualifies, the clicked face is kept.
        Direction direction = context.m_43719_();
        if (!canPlaceAt(context.m_43725_(), context.m_8083_().m_142300_(direction.m_122424_()), direction)) {
            for (Direction dir : Direction.values()) {
                if (canPlaceAt(context.m_43725_(), context.m_8083_().m_142300_(dir.m_122424_()), dir)) {
                    direction = dir;
                    break;
                }
            }
        }
        return this.m_49966_().m_61124_(FACING, direction);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Survival needs a qualifying support in any of the six directions, not only the one in
        // FACING. The neighbour check below tests FACING alone.
        for (Direction dir : Direction.values()) {
            // try from the other side
            if (canPlaceAt(world, pos.m_142300_(dir.m_122424_()), dir)) {
                return true;
            }
        }
        return false;
    }

    private boolean canPlaceAt(LevelReader world, BlockPos pos, Direction facing) {
        // Both return paths require isTop, so when it is false the method returns false whatever
        // block entity is there.
        boolean isTop = facing.m_122434_().m_122478_();
        BlockEntity te = world.m_7702_(pos);
        // The capability is queried without a side. Failing that, UtilCompatibility.getItems must
        // return non-null.
        if (te != null && te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).isPresent() && isTop) {
            return true;
        }
        return isTop && UtilCompatibility.getItems(world, pos, facing) != null;
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        Direction facing = world.m_8055_(pos).m_61143_(FACING);
        // When the support behind the current FACING no longer qualifies, one bag item is dropped
        // and the position is set to the default state of Blocks.f_50016_ before super runs.
        if (!this.canPlaceAt(world, pos.m_142300_(facing.m_122424_()), facing)) {
            UtilItemStack.drop(world, pos, new ItemStack(BlockRegistry.SUCKERBAG.get().m_5456_(), 1));
            world.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
        super.m_6861_(state, world, pos, block, fromPos, isMoving);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be registered here, because the constructor's default state and
        // getLightEmission both read it.
        builder.m_61104_(FACING, LIT);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        Block block = state.m_60734_();
        // For a state of another block, defer to that block; otherwise LIT gives light 15 or 0.
        if (block != this) {
            return block.getLightEmission(state, level, pos);
        }
        return state.m_61143_(LIT) ? 15 : 0;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SuckerBagBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The level's f_46443_ flag selects the clientTick or serverTick lambda passed to
        // m_152132_ with the registered SUCKERBAG type; both lambdas run the same tick().
        return m_152132_(type, EntityRegistry.SUCKERBAG.get(),
                world.f_46443_ ? (level, pos, blockState, blockEntity) -> SuckerBagBlockEntity.clientTick(level, pos, blockState, blockEntity)
                        : (level, pos, blockState, blockEntity) -> SuckerBagBlockEntity.serverTick(level, pos, blockState, blockEntity));
    }
}
