/*
 * Runs the miner block. When it is placed, it sets the block's facing from the placer and records
 * a placing player in the block entity. It registers the facing and LIT state properties. On the
 * client it plays a sound and spawns particles while LIT is set. It hands storage and ticking to
 * MinerBlockEntity. The facing chosen here decides which neighbour the entity mines and which side
 * the effects appear on. LIT is switched by the entity's tick, so the effects follow whether
 * mining is active.
 */
package geni.witherutils.common.block.actor.miner;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.util.UtilBlockstates;
import geni.witherutils.registry.EntityRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MinerBlock extends WitherBlock {

    public MinerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Marks the block in WitherBlock as having a screen; the menu itself comes from
        // MinerBlockEntity as a MenuProvider.
        setHasGui();
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        // Only when an entity placed the block is the facing set again, from that entity's
        // position relative to the block; flag 2 sends the new state to clients.
        if (entity != null) {
            world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61372_, UtilBlockstates.getFacingFromEntity(pos, entity)), 2);
        }
        BlockEntity te = world.m_7702_(pos);
        // Runs only on the server and only for a player. It passes the placer's profile to the
        // entity, so the fake player it creates later mines under that profile instead of the
        // default one.
        if (!world.f_46443_ && te instanceof MinerBlockEntity && entity instanceof Player) {
            ((MinerBlockEntity) te).setPlayer((Player) entity);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or reading facing or LIT from the state, here and
        // in the entity's tick, would fail.
        builder.m_61104_(BlockStateProperties.f_61372_).m_61104_(LIT);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, Direction side) {
        // Redstone may connect on every side, since the entity can be set to run only while
        // powered.
        return true;
    }

    /**
     * Without a placing player the default state is returned. A pitch above 50 gives UP and a pitch
     * below -50 gives DOWN. Anything from -50 to 50 inclusive keeps the horizontal value, so a
     * pitch of exactly 50.0 stays horizontal.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        final Player placer = context.m_43723_();
        if (placer == null) {
            return this.m_49966_();
        }
        // Starts from a horizontal direction derived from the placer; the pitch checks below may
        // replace it with UP or DOWN.
        Direction face = placer.m_6350_().m_122424_();
        if (placer.m_146909_() > 50.0F) {
            face = Direction.UP;
        }
        else if (placer.m_146909_() < -50.0F) {
            face = Direction.DOWN;
        }
        return this.m_49966_().m_61124_(BlockStateProperties.f_61372_, face);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7100_(BlockState state, Level world, BlockPos pos, Random rand) {
        // Effects play only while the entity has set LIT, which it does while it is mining.
        if (!state.m_61143_(LIT)) {
            return;
        }
        SoundEvent sound = SoundEvents.f_12634_;
        // The sound follows the block in front, the neighbour in the facing direction, which is
        // the block being mined.
        final BlockState target_state = world.m_8055_(pos.m_142300_(state.m_61143_(BlockStateProperties.f_61372_)));
        SoundType stype = target_state.m_60734_().m_49962_(target_state);
        // Three sound types share one sound and two others share a second; every other type keeps
        // the default assigned above.
        if (stype == SoundType.f_56745_ || stype == SoundType.f_56740_ || stype == SoundType.f_56747_) {
            sound = SoundEvents.f_12641_;
        }
        else if (stype == SoundType.f_56739_ || stype == SoundType.f_56746_) {
            sound = SoundEvents.f_11995_;
        }
        else {
            sound = SoundEvents.f_12634_;
        }
        // The sound plays at the block's integer corner coordinates, at volume 0.1 and pitch 1.2,
        // and without distance delay.
        world.m_7785_((double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_(), sound, SoundSource.BLOCKS, 0.1F, 1.2F, false);
        double rv = rand.nextDouble();
        // Roughly 80% of animation calls spawn a particle; the rest only play the sound.
        if (rv < 0.8) {
            double x = (double) 0.5F + (double) pos.m_123341_();
            double y = (double) 0.5F + (double) pos.m_123342_();
            double z = (double) 0.5F + (double) pos.m_123343_();
            // xc places the particle 0.52 from the centre, just outside the face. xr shifts it
            // sideways by -0.2 to 0.2. yr sets its height between 0.3 and 0.1 below the centre.
            double xc = 0.52D;
            final double xr = rand.nextDouble() * 0.4D - 0.2D;
            final double yr = y - .3D + rand.nextDouble() * 0.2D;
            switch (state.m_61143_(BlockStateProperties.f_61372_)) {
            case WEST:
                world.m_7106_(ParticleTypes.f_123762_, x - xc, yr, z + xr, 0.0D, 0.0D, 0.0D);
                break;
            case EAST:
                world.m_7106_(ParticleTypes.f_123762_, x + xc, yr, z + xr, 0.0D, 0.0D, 0.0D);
                break;
            case NORTH:
                world.m_7106_(ParticleTypes.f_123762_, x + xr, yr, z - xc, 0.0D, 0.0D, 0.0D);
                break;
            // SOUTH, UP and DOWN all end up here, so miners facing up or down show the particle on
            // the positive-z side.
            default:
                world.m_7106_(ParticleTypes.f_123762_, x + xr, yr, z + xc, 0.0D, 0.0D, 0.0D);
                break;
            }
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState state) {
        return new MinerBlockEntity(blockPos, state);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only when the requested type is the miner's registered type. Client
        // levels get clientTick and server levels get serverTick, and both run tick().
        return m_152132_(type, EntityRegistry.ACTORMINERBLOCKENTITY.get(), world.f_46443_ ? (level1, pos, state1, tile) -> MinerBlockEntity.clientTick(level1, pos, state1, tile) : (level1, pos, state1, tile) -> MinerBlockEntity.serverTick(level1, pos, state1, tile));
    }
}
