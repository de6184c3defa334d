/*
 * Holds the powered flag that the laser block sets, and uses it to drive both an
 * extend-and-retract animation and damage in front of the block. On every tick, on both sides,
 * slideProgress climbs by 1 toward 20 while powered and drops by 5 toward 0 while unpowered.
 * prevSlideProgress keeps the previous tick's value so the renderer can interpolate between the
 * two through getSlideProgress. While powered, living entities in one randomly chosen block ahead
 * are set on fire, given effects, hurt and stripped of four effects. Only powered is saved, so
 * slideProgress starts again from 0 after loading.
 */
package geni.witherutils.common.block.laser;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class LaserBlockEntity extends WitherBlockEntity {

	private boolean powered = false;
	/**
	 * The number of ticks needed to extend fully; getSlideProgress divides by it.
	 */
	private float maxProgress = 20f;
	private float slideProgress, prevSlideProgress;
	
	public LaserBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.LASER.get(), pos, state);
	}
	
	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, LaserBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, LaserBlockEntity event) {
		event.tick();
	}

	public void tick() {
		
		// Fog appears only at values 2, 3 and 4; a full retract steps through 20, 15, 10, 5 and 0
		// and never lands in this window, so fog marks the extension.
		if(slideProgress > 1F && slideProgress < 5f) {
			double d1 = f_58858_.m_123341_() + f_58857_.f_46441_.nextDouble();
			double d2 = f_58858_.m_123342_() + f_58857_.f_46441_.nextDouble()/2;
			double d3 = f_58858_.m_123343_() + f_58857_.f_46441_.nextDouble();
			// The drift grows with progress: at 2 it is about 0.0025, which makes the horizontal
			// speed roughly -0.0075.
			float wind = (slideProgress+0.01F)/800;
	        f_58857_.m_7106_(ParticleRegistry.WHITE_FOG_PARTICLES.get(), d1, d2, d3,-0.01 + wind,0.005, -0.01 + wind);
		}

		// Saved before this tick changes the value, so the interpolation in getSlideProgress has
		// both ends.
		this.prevSlideProgress = this.slideProgress;

		if(powered) {
			// The search box is a single block, 0 to 3 steps ahead in the facing direction and
			// picked anew each tick, so anything within that range is hit on some ticks but not
			// every tick.
			List<LivingEntity> living = f_58857_.m_45976_(LivingEntity.class,new AABB(f_58858_.m_5484_(this.getCurrentFacing(), f_58857_.f_46441_.nextInt(4))));
			
			if(living.size() > 0) {
				for (LivingEntity livingentitys : living) {
					f_58857_.m_7785_(f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D, f_58858_.m_123343_() + 0.5D, SoundRegistry.BUZZ.get(), SoundSource.BLOCKS, 0.5F + f_58857_.f_46441_.nextFloat(), f_58857_.f_46441_.nextFloat() * 0.7F + 0.6F, false);
					// Sets fire for 1 to 3 seconds; the two effects last 20 and 22 ticks at
					// amplifier 5, then 1 point of damage is dealt and four effects are removed.
					livingentitys.m_20254_(1 + f_58857_.f_46441_.nextInt(3));
					livingentitys.m_7292_(new MobEffectInstance(MobEffects.f_19597_,20, 5));
					livingentitys.m_7292_(new MobEffectInstance(MobEffects.f_19610_,22, 5));
					livingentitys.m_6469_(DamageSource.f_19308_, 1F);
					livingentitys.m_21195_(MobEffects.f_19605_);
					livingentitys.m_21195_(MobEffects.f_19606_);
					livingentitys.m_21195_(MobEffects.f_19616_);
					livingentitys.m_21195_(MobEffects.f_19601_);
				}
			}
		
			// True only on the first powered tick after a full retract, because the increment
			// below raises the value to 1 at once and every step is a whole number.
			if(slideProgress < 1F) {
				f_58857_.m_5594_(null, f_58858_, SoundRegistry.REACT.get(), SoundSource.BLOCKS, 1f,1f);
				for (int i = 0; i < 4; i++) {
					double d0 = (double) f_58858_.m_123341_() + 0.25D + f_58857_.f_46441_.nextDouble() / 2D;
					double d1 = (double) f_58858_.m_123342_() + 0.1F;
					double d2 = (double) f_58858_.m_123343_() + 0.25D +  f_58857_.f_46441_.nextDouble() / 2D;
					f_58857_.m_7106_(new DustParticleOptions(DustParticleOptions.f_175788_, 1.0f),d0, d1, d2, 0.0D, 0.0D, 0.0D);
				}
			}
			
			// From 0 it takes 20 powered ticks to reach 20, while retracting in steps of 5 takes 4
			// ticks; Math.max keeps the bound from going below zero.
			if(slideProgress < Math.max(0, maxProgress)) slideProgress += 1F;
		}else {
			if(slideProgress > 0F) slideProgress = Math.max(0F, slideProgress - 5F);
		}
	}

	public float getSlideProgress(float partialTicks) {
		// Blends the previous and current tick by partialTicks to smooth movement between ticks.
		float partialSlideProgress = prevSlideProgress + (slideProgress - prevSlideProgress) * partialTicks;
		float normalProgress = partialSlideProgress / maxProgress;
		// An eased curve from 0 to 0.815: normalProgress 0 gives sin 90° = 1 and a result of 0,
		// 0.5 gives sin 180° = 0 and 0.4075, and 1 gives sin 270° = -1 and 0.815.
		return  (1f * 0.815f) * (1f-((float) Math.sin(Math.toRadians((90d + (180d * normalProgress)))) / 2f + 0.5f));
	}
	
	@Override
	public boolean isPowered() {
		return powered;
	}

	public void setPowered(boolean powered) {
		this.powered = powered;
		// Passes the current state as both old and new, with flags 3 (notify neighbours and
		// clients), so the update goes out even though the block state does not change here.
		m_58904_().m_7260_(m_58899_(), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 3);
	}
	
	@Override
	public void m_142466_(CompoundTag tag) {
		// If the key is missing, powered reads as false.
		powered = tag.m_128471_("powered");
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128379_("powered", powered);
		super.m_183515_(tag);
	}

	@Override
	public void setField(int field, int value) {}

	@Override
	public int getField(int index) {
		return 0;
	}
}
