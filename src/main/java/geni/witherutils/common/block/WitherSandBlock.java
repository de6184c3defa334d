/*
 * A block that schedules a tick for itself after placement and again after every neighbour update,
 * plays an occasional sound and shows rising-soul particles, and reports a dust colour fixed at
 * construction. The scheduled m_7458_ tick tests the block below with isFree and compares the
 * height with m_141937_. isFree is a public static test that the particle code also uses on the
 * block above.
 */
package geni.witherutils.common.block;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.ParticleRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class WitherSandBlock extends WitherBlock implements Fallable
{
    /**
     * getDustColor returns this value unchanged for every state and position.
     */
    private final int dustColor;

    public WitherSandBlock(BlockBehaviour.Properties properties, int dustColor)
    {
        super(properties);
        this.dustColor = dustColor;
    }

    @Override
    public void m_142216_(Level world, BlockPos pos, BlockState state, BlockState stateOld,
                          FallingBlockEntity entity)
    {

    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState stateOld, boolean unknown)
    {
        // Schedules a tick for this block at pos after getDelayAfterPlace() ticks, which is 2
        // unless a subclass overrides it.
        level.m_186460_(pos, this, this.getDelayAfterPlace());
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_7417_(BlockState state1, Direction direction,
			BlockState state2, LevelAccessor level,
			BlockPos pos1, BlockPos pos2) {
    	// Rescheduling on every neighbour change means, for example, that removing the block below
    	// queues a fresh tick two ticks later; the parent's state result is still returned.
    	level.m_186460_(pos1, this, this.getDelayAfterPlace());
        return super.m_7417_(state1, direction, state2, level, pos1, pos2);
    }

    @SuppressWarnings("deprecation")
	@Override
    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
    {
        if(isFree(level.m_8055_(pos.m_7495_())) && pos.m_123342_() >= level.m_141937_()){

        }
    }

    protected void falling(FallingBlockEntity fallingEntity)
    {
        // NO-OP
    }

    protected int getDelayAfterPlace()
    {
        // Both scheduling paths read this value, so an override changes both delays at once.
        return 2;
    }

    public static boolean isFree(BlockState state)
    {
        Material material = state.m_60767_();
        // A state counts as free when any one of four tests passes: m_60795_, membership in tag
        // f_13076_, or material m_76332_ or m_76336_.
        return state.m_60795_() || state.m_204336_(BlockTags.f_13076_) || material.m_76332_() || material.m_76336_();
    }

    @Override
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand)
    {
        // On about 1 call in 24, plays f_12404_ at the block centre with volume from 1 to 2 and
        // pitch from 0.3 to 1.0.
        if(rand.nextInt(24) == 0){
            level.m_7785_((double)pos.m_123341_() + 0.5D, (double)pos.m_123342_() + 0.5D, (double)pos.m_123343_() + 0.5D, SoundEvents.f_12404_, SoundSource.BLOCKS, 1.0F + rand.nextFloat(), rand.nextFloat() * 0.7F + 0.3F, false);
        }

        BlockPos blockpos = pos.m_7495_();
        BlockState blockstate = level.m_8055_(blockpos);
        // Picks between two particle patterns by whether the block below has a sturdy upward face,
        // as m_60783_ reports.
        if(!blockstate.m_60783_(level, blockpos, Direction.UP)){
            // Without that support, two particles spawn at the top surface, and only if the block
            // above is free; y is pos.y + 1 minus up to 0.1, so a random 0.5 gives pos.y + 0.95.
            if(isFree(level.m_8055_(pos.m_7494_()))){
                for(int i = 0; i < 2; ++i){
                    double d2 = (double)pos.m_123341_() + rand.nextDouble();
                    double d4 = (double)pos.m_123342_() + 1 - rand.nextDouble() * (double)0.1F;
                    double d6 = (double)pos.m_123343_() + rand.nextDouble();
                    level.m_7106_(ParticleRegistry.LARGE_RISINGSOUL.get(), d2, d4, d6, 0D, 0D, 0D);
                }
            }
        }else{
            // With support, three particles spawn in the upper half of the cell: y is pos.y + 0.5
            // plus up to 0.5.
            for(int i = 0; i < 3; ++i){
                double d2 = (double)pos.m_123341_() + rand.nextDouble();
                double d4 = (double)pos.m_123342_() + rand.nextDouble() * 0.5D + 0.5D;
                double d6 = (double)pos.m_123343_() + rand.nextDouble();
                level.m_7106_(ParticleRegistry.LARGE_RISINGSOUL.get(), d2, d4, d6, 0D, 0D, 0D);
            }
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public int getDustColor(BlockState state, BlockGetter level, BlockPos pos)
    {
        return this.dustColor;
    }
}
