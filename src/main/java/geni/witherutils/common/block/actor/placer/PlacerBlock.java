/*
 * Defines a placer block that has a facing property and a LIT flag, creates a PlacerBlockEntity
 * and sends each tick to that entity. When the block is placed, it sets the facing and, when
 * f_46443_ is false, gives the placing player to the block entity. While the state is LIT the
 * block emits light and spawns particles on its facing side. PlacerBlockEntity switches LIT on and
 * off as it works, and this block reads LIT for its light and particles.
 */
package geni.witherutils.common.block.actor.placer;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.util.UtilBlockstates;
import geni.witherutils.registry.EntityRegistry;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class PlacerBlock extends WitherBlock {

    public PlacerBlock(BlockBehaviour.Properties prop) {
        super(prop);
        setHasGui();
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
        return true;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        Block block = state.m_60734_();
        // A state of some other block is passed to that block's own getLightEmission. This block's
        // own state gives 5 when LIT is true and 0 otherwise.
        return block != this ? block.getLightEmission(state, world, pos) : !state.m_61143_(LIT) ? 0 : 5;
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        if (placer != null) {
            // Stores the state again with the direction from UtilBlockstates.getFacingFromEntity,
            // so this placement path takes the direction from the entity's position and not from
            // m_5573_.
            world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61372_, UtilBlockstates.getFacingFromEntity(pos, placer)), 2);
        }

        BlockEntity te = world.m_7702_(pos);
        // This runs only when f_46443_ is false, the same flag that makes m_142354_ pick
        // serverTick. Only a Player placer gets recorded; any other LivingEntity leaves profile
        // unset, so the PLACERJOE profile is used.
        if (!world.f_46443_ && te instanceof PlacerBlockEntity && (placer instanceof Player)) {
            ((PlacerBlockEntity) te).setPlayer((Player)placer);
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both f_61372_ and LIT must be registered here, because every m_61124_ and m_61143_ call
        // on them in this file depends on the state having them.
        builder.m_61104_(new Property[]{BlockStateProperties.f_61372_}).m_61104_(new Property[]{LIT});
    }

    public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, Direction side) {
        return true;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // With no player in the context, the default state and its default f_61372_ value are
        // used.
        Player placer = context.m_43723_();
        if (placer == null) {
            return this.m_49966_();
        }
        // Starts from the horizontal direction given by m_6350_ then m_122424_. The m_146909_
        // checks below can replace it with a vertical direction.
        Direction face = placer.m_6350_().m_122424_();

        // The thresholds are strict. For example, 60 gives UP, -60 gives DOWN, and 30 or exactly
        // 50 keeps the horizontal direction.
        if (placer.m_146909_() > 50.0F) {
            face = Direction.UP;
        } else if (placer.m_146909_() < -50.0F) {
            face = Direction.DOWN;
        }

        return this.m_49966_().m_61124_(BlockStateProperties.f_61372_, face);
    }

    /**
     * Particles appear only while LIT is set, so an idle placer shows none.
     */
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand) {
        if (state.m_61143_(LIT)) {
            double d0 = (double)pos.m_123341_() + 0.5D;
            double d1 = (double)pos.m_123342_();
            double d2 = (double)pos.m_123343_() + 0.5D;
            Direction direction = state.m_61143_(BlockStateProperties.f_61372_);
            Direction.Axis axis = direction.m_122434_();
            // d3 is a random sideways spread in [-0.3, 0.3). On the facing's own axis the offset
            // is fixed at 0.52 times the direction component. For a component of 1 that is 0.5 +
            // 0.52 = 1.02 from the block corner, just outside the face.
            double d3 = rand.nextDouble() * 0.6D - 0.3D;
            double d4 = axis == Direction.Axis.X ? (double)direction.m_122429_() * 0.52D : d3;
            // d5 lies in [0, 0.375), so with the extra 0.5 the particle height runs from y + 0.5
            // up to just under y + 0.875.
            double d5 = rand.nextDouble() * 6.0D / 16.0D;
            double d6 = axis == Direction.Axis.Z ? (double)direction.m_122431_() * 0.52D : d3;
            level.m_7106_(ParticleTypes.f_123762_, d0 + d4, d1 + d5 + 0.5D, d2 + d6, 0, 0, 0);
        }

    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PlacerBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@Nonnull Level world, @Nonnull BlockState state, @Nonnull BlockEntityType<T> type) {
        // The ticker is only returned for the ACTORPLACERBLOCKENTITY type. f_46443_ picks the
        // client or server lambda, and both of them call tick.
        return m_152132_(type, EntityRegistry.ACTORPLACERBLOCKENTITY.get(), world.f_46443_
        ? (level, pos, states, bl) -> PlacerBlockEntity.clientTick(level, pos, states, bl)
        : (lvl, pos, blockState, blockEntity) -> PlacerBlockEntity.serverTick(lvl, pos, blockState, blockEntity));
    }
}
