/*
 * Cauldron variant built on WitherCauldronBlock whose contents act on living entities that
 * m_151979_ accepts. When f_46443_ is false, and unless the entity passes m_6060_() or m_5825_(),
 * m_7892_ calls m_20093_(), applies four short effects and removes four others, again on every
 * call. m_7100_ places the registry LARGE_RISINGSOUL particle and the particle from the
 * constructor at one point, and the light value also comes from the constructor.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.common.block.cauldron.WitherCauldronBlock;
import geni.witherutils.registry.ParticleRegistry;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WitherWaterCauldronBlock extends WitherCauldronBlock {
	
	/**
	 * Paired with LARGE_RISINGSOUL in m_7100_ and fixed per instance.
	 */
	protected final ParticleOptions particle;
	
	/**
	 * Returned unchanged by getLightEmission for every state and position.
	 */
	protected final int lightemission;	
	
	public WitherWaterCauldronBlock(Properties properties, Map<Item, CauldronInteraction> interaction, ParticleOptions particle, int lightemission) {
		super(properties, interaction);
		this.particle = particle;
		this.lightemission = lightemission;
	}
	
	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {

		if (m_151979_(state, pos, entity)) {
			// Entities that pass m_6060_() or m_5825_() are left entirely unaffected, as is every
			// entity when f_46443_ is true.
			if (entity.m_6060_() || entity.m_5825_() || level.f_46443_) {
				return;
			}
			
			// The entity must also pass m_6084_(); non-living entities fall through untouched.
			if (entity instanceof LivingEntity && entity.m_6084_()) {
				LivingEntity living = ((LivingEntity) entity);
				living.m_20093_();
				
				// The arguments are effect, duration and amplifier. Durations run from 10 to 22
				// and amplifiers from 5 to 15, and each call sets them anew.
				living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 22, 5));	
				living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 15));	
				living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 15, 10));	
				living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 5));	
				
				// Removal runs after the applications, so none of these four effects survives a
				// call. None of them is among the four just added.
				living.m_21195_(MobEffects.f_19605_);
				living.m_21195_(MobEffects.f_19606_);
				living.m_21195_(MobEffects.f_19616_);
				living.m_21195_(MobEffects.f_19601_);	
			}
				
		}
	}

	@Override
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
		// Same placement as the portium cauldron. For a block at z = 4, z falls in [4.2, 4.8) and
		// y is one above the block's base.
		double d0 = pos.m_123341_() + 0.2D + level.f_46441_.nextDouble(0.6D);
		double d1 = pos.m_123342_() + 1.0D;
		double d2 = pos.m_123343_() + 0.2D + level.f_46441_.nextDouble(0.6D);
		level.m_7106_((ParticleOptions) ParticleRegistry.LARGE_RISINGSOUL.get(), d0, d1, d2, 0.0D, 0.0D, 0.0D);				
		level.m_7106_(this.particle, d0, d1, d2, 0.0D, 0.0D, 0.0D);
	} 
	
    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        return this.lightemission;
    }
	
}
