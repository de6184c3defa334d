/*
 * Cauldron variant of the portium fluid, built on WitherCauldronBlock, with the interaction map
 * passed straight to it. When m_151979_ accepts an entity, m_7892_ applies the same random
 * relocation as WitherPortiumBlock. It does nothing when m_5776_() is true or for items and
 * experience orbs. It tries a move when m_46467_() is a multiple of 8, within -8..8 on x and z and
 * 0..7 on y, and uses the target only if that target fails m_76333_. The constructor supplies the
 * particle and light values, so one class can back cauldrons that differ only in those.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.common.block.cauldron.WitherCauldronBlock;
import geni.witherutils.common.util.UtilPorting;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WitherPortiumCauldronBlock extends WitherCauldronBlock {
			
	/**
	 * Second particle emitted by m_7100_ beside the fixed ParticleTypes.f_123762_, set once per
	 * instance.
	 */
	protected final ParticleOptions particle;
	
	/**
	 * Returned unchanged by getLightEmission for every state and position.
	 */
	protected final int lightemission;	
	
	public WitherPortiumCauldronBlock(Properties properties, Map<Item, CauldronInteraction> interaction, ParticleOptions particle, int lightemission) {
		super(properties, interaction);		
		this.particle = particle;
		this.lightemission = lightemission;
	}
	
	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { 		
		// m_151979_ gates the whole method, so an entity that fails it is never moved, whatever
		// the other checks say.
		if (m_151979_(state, pos, entity)) {
			if (level.m_5776_()) {
				return;
			}

			if (entity instanceof ItemEntity || entity instanceof ExperienceOrb) {
				return;
			}
			if (level.m_46467_() % 8 == 0) {	
				// Same ranges as in WitherPortiumBlock. For example, rolls of 16, 0 and 8 give the
				// offset (8, 0, 0).
				BlockPos randPos = pos.m_142082_(-8 + level.f_46441_.nextInt(17), level.f_46441_.nextInt(8), -8 + level.f_46441_.nextInt(17));			
				if (!level.m_8055_(randPos).m_60767_().m_76333_()){				
					if (entity instanceof LivingEntity) {
						UtilPorting.teleportEntityTo(entity, randPos);					
					}else {					
						entity.m_6034_(randPos.m_123341_(), randPos.m_123342_(), randPos.m_123343_());
						entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
					}					
				}
			}
		}
	}
    
	@Override
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
		// x and z fall in [pos + 0.2, pos + 0.8) because nextDouble(0.6D) returns values in [0,
		// 0.6), so a block at x = 10 gives 10.2 up to just under 10.8. Both values draw from
		// level.f_46441_, and the random argument is not used.
		double d0 = pos.m_123341_() + 0.2D + level.f_46441_.nextDouble(0.6D);
		double d1 = pos.m_123342_() + 1.0D;
		double d2 = pos.m_123343_() + 0.2D + level.f_46441_.nextDouble(0.6D);
		// Both particles share one point and zero final arguments, so the fixed particle and the
		// per-instance particle appear together on every call.
		level.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.0D, 0.0D);				
		level.m_7106_(this.particle, d0, d1, d2, 0.0D, 0.0D, 0.0D);
	}
	
    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        return this.lightemission;
    }
	
}
