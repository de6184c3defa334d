/*
 * Defines a directional scanner block whose state holds a facing and a LIT flag. Facing comes from
 * the placer's view, with steep pitch giving UP or DOWN, and is overwritten from
 * getFacingFromEntity when an entity places it. Its shape, light and redstone output all follow
 * these two properties. Each block gets a ScannerBlockEntity, with a client or server ticker
 * picked by the world side.
 */
package geni.witherutils.common.block.scanner;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.util.UtilBlockstates;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ScannerBlock extends WitherBlock {

    public ScannerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New blocks start unlit; the facing keeps the builder's default until placement sets it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
        this.setHasGui();
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        if (entity != null) {
            // Replaces the facing chosen in m_5573_ with the one from UtilBlockstates; flag 2 is
            // passed to m_7731_.
            world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61372_, UtilBlockstates.getFacingFromEntity(pos, entity)), 2);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, since every other method reads them from the
        // state.
        builder.m_61104_(BlockStateProperties.f_61372_).m_61104_(LIT);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Player placer = context.m_43723_();
        // Without a player, such as placement by a machine, the default state is used unchanged.
        if (placer == null) {
            return this.m_49966_();
        }
        Direction face = placer.m_6350_().m_122424_();
        // determine remaining faces based on whether the placer is looking up/down
        if (placer.m_146909_() > 50.0F) {
            face = Direction.UP;
        } else if (placer.m_146909_() < -50.0F) {
            face = Direction.DOWN;
        }
        return this.m_49966_().m_61124_(BlockStateProperties.f_61372_, face);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Three shape cases: DOWN has its own pair of boxes, EAST and WEST share the X-axis pair,
        // and UP, NORTH and SOUTH all fall to the last pair.
        Direction direction = state.m_61143_(BlockStateProperties.f_61372_);
        return direction == Direction.DOWN
                ? Shapes.m_83110_(Block.m_49796_(2, 5, 0, 14, 16, 16), Block.m_49796_(5.5D, 0, 0, 10.5D, 5, 16))
                : (direction.m_122434_() == Direction.Axis.X
                        ? Shapes.m_83110_(Block.m_49796_(0, 11, 5.5D, 16, 16, 10.5D), Block.m_49796_(0, 0, 2, 16, 11, 14))
                        : Shapes.m_83110_(Block.m_49796_(2, 0, 0, 14, 11, 16), Block.m_49796_(5.5D, 11, 0, 10.5D, 16, 16)));

    }

    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter world, BlockPos pos) {
        // Returns the same shapes as m_5940_, so a change to one must be made to both.
        Direction direction = state.m_61143_(BlockStateProperties.f_61372_);
        return direction == Direction.DOWN
                ? Shapes.m_83110_(Block.m_49796_(2, 5, 0, 14, 16, 16), Block.m_49796_(5.5D, 0, 0, 10.5D, 5, 16))
                : (direction.m_122434_() == Direction.Axis.X
                        ? Shapes.m_83110_(Block.m_49796_(0, 11, 5.5D, 16, 16, 10.5D), Block.m_49796_(0, 0, 2, 16, 11, 14))
                        : Shapes.m_83110_(Block.m_49796_(2, 0, 0, 14, 11, 16), Block.m_49796_(5.5D, 11, 0, 10.5D, 16, 16)));

    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
        // Gives 15 only when the queried side equals the stored facing and LIT is true; any other
        // side, or an unlit block, gives 0.
        return state.m_61143_(BlockStateProperties.f_61372_) == facing && state.m_61143_(LIT) ? 15 : 0;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
        // Same rule as m_6376_, so both outputs stay in step.
        return state.m_61143_(BlockStateProperties.f_61372_) == facing && state.m_61143_(LIT) ? 15 : 0;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        Block block = state.m_60734_();
        // A state of another block is passed to that block, so only this block's own states are
        // judged by LIT.
        if (block != this) {
            return block.getLightEmission(state, level, pos);
        }
        return state.m_61143_(LIT) ? 15 : 0;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ScannerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // f_46443_ picks clientTick or serverTick, and m_152132_ receives the SCANNER type from
        // EntityRegistry.
        return m_152132_(type, EntityRegistry.SCANNER.get(), world.f_46443_ ? ScannerBlockEntity::clientTick : ScannerBlockEntity::serverTick);
    }
}
