/*
 * A fire block built on BaseFireBlock with a damage value of 2.0. On each m_7100_ call it may play
 * a sound, spawns two rising-soul particles and then runs the parent's own handling. Its placement
 * state always comes from the registry entry WITHERSOULFIRE, and m_7898_ allows it at any
 * position. m_7417_ returns its default state after any neighbour change, and m_7599_ returns true
 * for every state. On break it raises level event 1009 before the parent's break handling.
 */
package geni.witherutils.common.block;

import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ParticleRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WitherSoulFireBlock extends BaseFireBlock
{
    public WitherSoulFireBlock(BlockBehaviour.Properties properties)
    {
        super(properties, 2.0F);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer,
                        ItemStack stack)
    {
    }

    @Override
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand)
    {
        if(rand.nextInt(24) == 0){
            // On about 1 call in 24, plays f_12404_ at the centre with volume from 1 to 2 and
            // pitch from 0.3 to 1.0.
            level.m_7785_((double)pos.m_123341_() + 0.5D, (double)pos.m_123342_() + 0.5D, (double)pos.m_123343_() + 0.5D, SoundEvents.f_12404_, SoundSource.BLOCKS, 1.0F + rand.nextFloat(), rand.nextFloat() * 0.7F + 0.3F, false);
        }

        for(int i = 0; i < 2; ++i){
            // x stays within the first tenth of the cell (pos.x plus 0 to 0.1) while y and z range
            // over the whole cell, so the particles gather along the block's low-x face.
            double d2 = (double)pos.m_123341_() + rand.nextDouble() * (double)0.1F;
            double d5 = (double)pos.m_123342_() + rand.nextDouble();
            double d8 = (double)pos.m_123343_() + rand.nextDouble();
            level.m_7106_(ParticleRegistry.LARGE_RISINGSOUL.get(), d2, d5, d8, 0D, 0D, 0D);
        }

        // The parent's handling runs after the custom particles, so its sounds and particles
        // appear as well.
        super.m_7100_(state, level, pos, rand);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
    {
    	super.m_7892_(state, level, pos, entity);
    }


    @SuppressWarnings("deprecation")
	@Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean notify) {
      
    }
    
    @Override
    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
       
    	
    }

    @SuppressWarnings("deprecation")
	@Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        // The event is raised only when m_5776_ is false; the null player argument excludes no
        // player from receiving it.
        if(!level.m_5776_()){
            level.m_5898_((Player)null, 1009, pos, 0);
        }

        super.m_5707_(level, pos, state, player);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        return getState(context.m_43725_(), context.m_8083_());
    }

    public static BlockState getState(BlockGetter level, BlockPos pos)
    {
        // Both arguments are ignored, so every call returns the default state of the registered
        // WITHERSOULFIRE block whatever the position.
        return BlockRegistry.WITHERSOULFIRE.get().m_49966_();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        return true;
    }

    @SuppressWarnings("deprecation")
	@Override
    public BlockState m_7417_(BlockState state, Direction direction,
			BlockState state2, LevelAccessor level,
			BlockPos pos1, BlockPos pos2) {
        // Always the default state, so a neighbour update resets any property on the current state
        // and never removes the block.
        return this.m_49966_();
     }

    @Override
    protected boolean m_7599_(BlockState state)
    {
        return true;
    }

}
