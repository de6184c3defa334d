/*
 * A brick block that carries a HeatingState and, in the f_46429_ dimension, keeps itself on a
 * self-renewing scheduled update loop. m_6807_ starts the loop, and m_7458_ re-arms it each time
 * it fires. Both m_7458_ and m_7455_ call m_153046_ with a 1% chance. m_6724_ reports whether
 * WitherHeating.getNext finds a next block, and m_7100_ adds particles and sounds in the same
 * dimension.
 */
package geni.witherutils.common.block;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.base.WitherHeating;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WitherBricksBlock extends WitherBlock implements WitherHeating {

	private final HeatingState heatingState;
	
	public WitherBricksBlock(HeatingState heatingstate, BlockBehaviour.Properties properties) {
		super(properties);
		this.heatingState = heatingstate;
	}
	
	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(state, world, pos, oldState, moving);
		// The loop starts only for blocks placed in the f_46429_ dimension; elsewhere this method
		// schedules nothing.
		if (world.m_46472_() == Level.f_46429_) {
			world.m_186460_(pos, this, 3);
		}
	}

	@Override
	public void m_7458_(BlockState bstate, ServerLevel level, BlockPos pos, Random random) {
		super.m_7458_(bstate, level, pos, random);
		if (level == null || level.f_46443_) { return; }
		// With a 0.01 chance on each run, m_153046_ fires on average once in 100 runs.
		if(random.nextFloat() < 0.01F) { m_153046_(bstate, level, pos, random); }
		// Re-arming here, after the null and f_46443_ guard, is what keeps the loop going; without
		// it the loop would end after one run.
		level.m_186460_(pos, this, 3);
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		if (random.nextFloat() < 0.01F) { m_153046_(state, level, pos, random); }
	}
	
	@Override
	public boolean m_6724_(BlockState state) {
		return WitherHeating.getNext(state.m_60734_()).isPresent();
	}
	
	@Override
	public HeatingState m_142297_() {
		return this.heatingState;
	}
	
	@Override
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
		
		if (level.m_46472_() != Level.f_46429_) { return; }
		
		// The emitter point is a random spot across the block at y + 0.9, and all eight particles
		// and both sounds share it.
		double d0 = pos.m_123341_() + random.nextDouble();
		double d1 = pos.m_123342_() + 0.9D;
		double d2 = pos.m_123343_() + random.nextDouble();
		
		for (int i = 0; i < 4; ++i) {
			level.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.01D, 0.0D);
			level.m_7106_(ParticleTypes.f_123744_, d0, d1, d2, 0.0D, 0.02D, 0.0D);
		}

		// The two checks are independent: about one call in ten plays the first sound and one in a
		// hundred plays the second, and both can happen on the same call.
		if (random.nextDouble() < 0.1D) {
			level.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1F, 1F, false);
		}

		if (random.nextDouble() < 0.01D) {
			level.m_7785_(d0, d1, d2, SoundEvents.f_12031_, SoundSource.BLOCKS, 1F, 1F, false);
		}
	}
	
}
