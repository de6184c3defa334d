/*
 * Defines a horizontally facing furnace block with FACING and LIT state and a GUI. While lit it
 * emits light, and on each m_7106_ pass through animateTick it throws particles just outside its
 * front face, sometimes with sounds. Its block entity is an ElectroFurnaceBlockEntity, whose
 * ticking is split into separate client and server static methods chosen by the level's side.
 */
package geni.witherutils.common.block.furnace.electro;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ElectroFurnaceBlock extends WitherBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public ElectroFurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces SOUTH and is unlit. Placement later replaces FACING.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.SOUTH).m_61124_(LIT, Boolean.valueOf(false)));
        setHasGui();
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the placement context's direction after m_122424_ is applied. LIT
        // keeps its default false.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation maps only the stored facing. LIT is unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is expressed as a rotation derived from the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because setting a value on a property the state
        // does not have throws.
        builder.m_61104_(FACING, LIT);
    }

    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        // The given state can belong to another block. In that case its own light level is used
        // instead of this block's rule.
        Block block = state.m_60734_();
        if (block != this)
            return block.getLightEmission(state, world, pos);
        else
            return state.m_61143_(LIT) ? 8 : 0;
    }

    public void animateTick(BlockState state, Level level, BlockPos pos, Random random) {
        if (state.m_61143_(LIT)) {
            double d0 = (double) pos.m_123341_() + 0.5D;
            double d1 = (double) pos.m_123342_();
            double d2 = (double) pos.m_123343_() + 0.5D;
            // On average about one call in ten also plays the two sounds at the block's centre.
            if (random.nextDouble() < 0.1D) {
                level.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
                level.m_7785_(d0, d1, d2, SoundEvents.f_12404_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = state.m_61143_(FACING);
            Direction.Axis direction$axis = direction.m_122434_();
            // d4 lies in [-0.3, 0.3). It spreads particles sideways along the face.
            double d4 = random.nextDouble() * 0.6D - 0.3D;
            // On the facing axis the particle is pushed 0.52 from the centre, just past the
            // block's half-width of 0.5. Example: if the X step is -1, d5 is -0.52 and d7 uses the
            // random d4.
            double d5 = direction$axis == Direction.Axis.X ? (double) direction.m_122429_() * 0.52D : d4;
            // d6 lies in [0, 0.375), so particles appear between 0.5 and 0.875 above the block's
            // base.
            double d6 = random.nextDouble() * 6.0D / 16.0D;
            double d7 = direction$axis == Direction.Axis.Z ? (double) direction.m_122431_() * 0.52D : d4;
            level.m_7106_(ParticleTypes.f_123762_, d0 + d5, d1 + d6 + 0.5D, d2 + d7, 0.0D, 0.0D, 0.0D);
            level.m_7106_(ParticleTypes.f_123745_, d0 + d5, d1 + d6 + 0.5D, d2 + d7, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState blockState) {
        return new ElectroFurnaceBlockEntity(pos, blockState);
    }

    /**
     * m_152132_ returns a ticker only when the requested type matches the registered
     * ELECTROFURNACE type.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The level's side flag chooses between the clientTick and serverTick lambdas. Both take
        // the entity as an ElectroFurnaceBlockEntity.
        return m_152132_(type, EntityRegistry.ELECTROFURNACE.get(), level.f_46443_ ? ((lvl, pos, blockState, be) -> ElectroFurnaceBlockEntity.clientTick(lvl, pos, blockState, be)) :
            ((lvl, pos, blockState, be) -> ElectroFurnaceBlockEntity.serverTick(lvl, pos, blockState, be)));
    }

}
