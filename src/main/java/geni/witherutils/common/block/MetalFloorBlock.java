/*
 * A horizontally facing floor block whose m_142072_ override handles living entities that land on
 * it: it reworks their motion, plays effects and clears their fall distance. The empty m_5548_
 * override and a true addLandingEffects replace the inherited behaviour of those two hooks.
 */
package geni.witherutils.common.block;

import geni.witherutils.common.base.WitherBlockHorizontal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MetalFloorBlock extends WitherBlockHorizontal {
	
	public MetalFloorBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces north, so FACING has a value before any placement logic picks
		// one.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
		if(entity instanceof LivingEntity) {
			float  JumpModifier    = 1F;
			float jumpSpeedFactor = 0F;
			float multiplier = ((entity.f_19789_ * JumpModifier));
			// Entities with no accumulated fall, or for which m_6144_() is true, skip the push and
			// effects but still have their fall distance reset below.
			if (multiplier > 0.0F && !entity.m_6144_()) {
				
				if (multiplier > jumpSpeedFactor - 0.25F)
				{
					multiplier = jumpSpeedFactor - 0.25F;
				}
				
				// Only the horizontal part of the motion is kept through the (1, 0, 1) factors
				// before m_5997_ adds the new vertical push.
				entity.m_20256_(entity.m_20184_().m_82542_(1, 0, 1));
				
				entity.m_5997_(0, Math.sqrt(0.22D * (multiplier + 0.25F)), 0);
				
				if (level.f_46443_) {
					for(int i = 0; i < 5; i++) {
						level.m_7106_(ParticleTypes.f_123811_, entity.f_19854_, entity.f_19855_, entity.f_19856_, 1, 1, 1);
					}
				} else {
					// The pitch is nextFloat() * 0.2 + 0.9, so it ranges from 0.9 up to just under
					// 1.1.
					level.m_5594_(null, pos, SoundEvents.f_11746_, SoundSource.BLOCKS, 1.0F, level.f_46441_.nextFloat() * 0.2F + 0.9F);
				}
				
			}
			// Zeroing the fall distance for every living entity, pushed or not, means the value
			// read at the top starts from zero on the next landing.
			entity.f_19789_ = 0.0F;
		}
	}

	@Override
	public void m_5548_(BlockGetter worldIn, Entity entityIn) {}
	
	@Override
	public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) {
		return true;
	}
}
