/*
 * Defines a low block whose block entity is created here and ticked through a ticker. The ticker
 * picks SuckerBlockEntity.clientTick or serverTick depending on world.f_46443_, and both routes
 * end in the same tick method. The two shape overrides return boxes of equal height that differ
 * only at their horizontal edges.
 */
package geni.witherutils.common.block.sucker;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SuckerBlock extends WitherBlock {

    public SuckerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Box covering the full 0 to 16 range on X and Z and 0 to 4 on Y.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0);
    }

    /**
     * Same 4-unit height as the shape above, but inset one unit on each horizontal side (1 to 15).
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext selectionContext) {
        return m_49796_(1.0, 0.0, 1.0, 15.0, 4.0, 15.0);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SuckerBlockEntity(pos, state);
    }

    /**
     * The ternary on world.f_46443_ is evaluated when the ticker is requested, not on every tick,
     * so each level gets one fixed lambda.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        return m_152132_(type, EntityRegistry.SUCKERBLOCKENTITY.get(),
                world.f_46443_ ? (level, pos, blockState, blockEntity) -> SuckerBlockEntity.clientTick(level, pos, blockState, blockEntity)
                        : (level, pos, blockState, blockEntity) -> SuckerBlockEntity.serverTick(level, pos, blockState, blockEntity));
    }
}
