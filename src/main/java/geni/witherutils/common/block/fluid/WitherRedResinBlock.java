/*
 * Defines the block form of FluidRegistry.WITHERREDRESIN. Its light comes from that fluid's
 * attributes, and m_7420_ and m_7899_ return true for any state. m_6376_ derives its number from
 * the state's f_54688_ value. m_7100_ sometimes emits a pair of particles, but only when the block
 * above fails m_60783_ toward Direction.UP.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ParticleRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class WitherRedResinBlock extends LiquidBlock {
		
	public WitherRedResinBlock() {
		// MaterialColor.f_76364_ differs from the f_76363_ used by WitherPortiumBlock and
		// XpJuiceBlock; the rest of the chain matches theirs.
		super(FluidRegistry.WITHERREDRESIN, Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76364_).m_60978_(100.0F));
	}	
		
	@Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        return FluidRegistry.WITHERREDRESIN.get().getAttributes().getLuminosity();
    }
		
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}	
	
	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Maps the f_54688_ value v to v * 2 + 1, so 0 gives 1 and 3 gives 7, and the result is
        // always odd.
        return state.m_61143_(f_54688_) * 2 + 1;
    }
    
    @Override
    public void m_7100_(BlockState state, Level worldIn, BlockPos pos, Random random) {    
        
            // The cell above is checked first. When its state passes m_60783_ toward Direction.UP,
            // no particle is made and the random argument is never drawn from.
            BlockPos blockpos = pos.m_7494_();
            BlockState blockstate = worldIn.m_8055_(blockpos);
            
            if (!blockstate.m_60783_(worldIn, blockpos, Direction.UP)) {
                double d1 = (double)pos.m_123341_() + random.nextDouble();
                // The height is pos.y + 0.1 plus what m_76155_ returns for this block's fluid
                // state. It is queried with the position above, not pos.
                double d2 = (double)pos.m_123342_() + 0.1F + (double)state.m_60819_().m_76155_(worldIn, blockpos);
                double d3 = (double)pos.m_123343_() + random.nextDouble();       

                // One roll per call with a 10% chance. On a hit, the registry LIGHTNING particle
                // and a dust particle built from DustParticleOptions.f_175788_ and 1.0f are placed
                // at the same point.
                if (random.nextFloat() < 0.1F){  
                	worldIn.m_7106_((ParticleOptions) ParticleRegistry.LIGHTNING.get(), d1, d2, d3, 0.0D, 0.0D, 0.0D);
				                     
                	worldIn.m_7106_(new DustParticleOptions(DustParticleOptions.f_175788_, 1.0f), d1, d2, d3, 0.0D, 0.0D, 0.0D);    
                }
            }    
    }	
		
	@Override
	public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entity) {

		if (entity instanceof ItemEntity || entity instanceof ExperienceOrb) {
			return;
		}		
		
	}
}
