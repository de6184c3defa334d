/*
 * Defines the block form of the FluidRegistry.WITHERPORTIUM fluid. Its light level comes from that
 * fluid's attributes, m_7420_ answers true, and m_7100_ makes occasional particle bursts. m_7892_
 * moves entities that touch it to a random cell, but only when m_5776_() is false. It skips item
 * entities and experience orbs, and it tries the move only when m_46467_() is a multiple of 8.
 * Living entities go through UtilPorting.teleportEntityTo, while others get m_6034_ with the
 * target coordinates and play a sound.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.common.util.UtilPorting;
import geni.witherutils.registry.FluidRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class WitherPortiumBlock extends LiquidBlock {
	
	public WitherPortiumBlock() {
		// Passes the registry entry FluidRegistry.WITHERPORTIUM, not a resolved fluid, together
		// with Material.f_76305_, MaterialColor.f_76363_ and 100.0F for m_60978_.
		super(FluidRegistry.WITHERPORTIUM, Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76363_).m_60978_(100.0F));
	}	
		
	@Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        // Reads the luminosity from the fluid's attributes on each call and ignores state and pos,
        // so every cell of this fluid gives the same value.
        return FluidRegistry.WITHERPORTIUM.get().getAttributes().getLuminosity();
    }
		
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}
	
    @Override
    public void m_7100_(BlockState state, Level worldIn, BlockPos pos, Random random) {
        // Each burst has 1-in-100 odds per call and spawns 20 particles, so both bursts fire in
        // the same call about once in 10,000 calls. The rolls draw from the static RANDOM, while
        // the positions draw from the random argument. Each particle sits at a random point within
        // one block of the base corner on every axis, with 0, 0.01, 0 as the final three
        // arguments.
        if (RANDOM.nextInt(100) == 0) {
			for (int i = 0; i < 20; i++) {				
				worldIn.m_7106_(ParticleTypes.f_123760_, pos.m_123341_() + random.nextDouble(), pos.m_123342_() + random.nextDouble(), pos.m_123343_() + random.nextDouble(), 0.0D, 0.01D, 0.0D);
			}
		}
        
        // Same pattern as the burst above but with ParticleTypes.f_123789_. The two rolls are
        // independent, so one can fire without the other.
        if (RANDOM.nextInt(100) == 0) {
			for (int i = 0; i < 20; i++) {	
				worldIn.m_7106_(ParticleTypes.f_123789_, pos.m_123341_() + random.nextDouble(), pos.m_123342_() + random.nextDouble(), pos.m_123343_() + random.nextDouble(), 0.0D, 0.01D, 0.0D);
			}
		}
    }
    	
	@Override
	public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entity) {
		if (worldIn.m_5776_()) {
			return;
		}

		// Items and experience orbs stay where they are and are never relocated.
		if (entity instanceof ItemEntity || entity instanceof ExperienceOrb) {
			return;
		}
		// every 8 ticks, try to move the entity to a random nearby non-solid spot
		if (worldIn.m_46467_() % 8 == 0) {	
			// The x and z offsets span -8..8 because nextInt(17) yields 0..16 before the -8 shift.
			// The y offset spans 0..7 and is never negative. For example, rolls of 3, 5 and 12
			// give the offset (-5, 5, 4).
			BlockPos randPos = pos.m_142082_(-8 + worldIn.f_46441_.nextInt(17), worldIn.f_46441_.nextInt(8), -8 + worldIn.f_46441_.nextInt(17));			
			// The target is used only when m_76333_ on its m_60767_ is false. Otherwise this call
			// moves nothing, and the next try waits until m_46467_() is again a multiple of 8.
			if (!worldIn.m_8055_(randPos).m_60767_().m_76333_()){				
				if (entity instanceof LivingEntity) {
					// Living entities go through UtilPorting.teleportEntityTo, which receives the
					// BlockPos itself rather than raw coordinates.
					UtilPorting.teleportEntityTo(entity, randPos);					
				}else {					
					// Non-living entities are set to randPos's coordinates.
					entity.m_6034_(randPos.m_123341_(), randPos.m_123342_(), randPos.m_123343_());
					// Only the non-living branch plays SoundEvents.f_11852_ here, with 1.0F, 1.0F
					// as the other arguments.
					entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
				}					
			}
		}
				
	}
}
