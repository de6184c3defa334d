/*
 * Defines a TNT-style block that, when it catches fire or is hit by an explosion, spawns a
 * ChargeSoulsEntity carrying the block's SoulType and, when the igniter is a player, that player.
 * Placement calls m_186460_ with a delay argument of 1, and the resulting m_213897_ call runs
 * performPlacement, which emits particles only on a ServerLevel. The SoulType given at
 * construction is the block's only state and is passed unchanged to every spawned entity.
 */
package geni.witherutils.common.block.charge;

import geni.witherutils.registry.ParticleRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ChargeSoulsBlock extends TntBlock {
	/**
	 * Declared as Enum<SoulType> but only ever set from a SoulType, so the cast in spawnChargeSoul
	 * cannot fail.
	 */
	public final Enum<SoulType> soultype;

	public ChargeSoulsBlock(BlockBehaviour.Properties props, SoulType stype) {
		super(props);
		this.soultype = stype;
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100;
	}

	@Override
	public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face,
			@Nullable LivingEntity igniter) {
		// The entity is spawned first so its coordinates can place the sound; only then is m_7471_
		// called for the block's own position.
		ChargeSoulsEntity chargeSoul = spawnChargeSoul(world, pos, state, igniter);
		world.m_6263_(null, chargeSoul.m_20185_(), chargeSoul.m_20186_(), chargeSoul.m_20189_(), SoundEvents.f_12404_,
				SoundSource.BLOCKS, 1.0F, 1.0F);
		world.m_7471_(pos, false);
	}

	private ChargeSoulsEntity spawnChargeSoul(Level world, BlockPos pos, BlockState state,
			@javax.annotation.Nullable LivingEntity igniter) {
		ChargeSoulsEntity chargeSoul = new ChargeSoulsEntity(world, pos, igniter, state, (SoulType) soultype);
		world.m_7967_(chargeSoul);
		// A null igniter fails the instanceof test, so no player is attached in that case.
		if (!world.f_46443_ && igniter instanceof Player) {
			chargeSoul.setPlayer((Player) igniter);
		}
		return chargeSoul;
	}

	@Override
	public void onBlockExploded(BlockState state, Level world, BlockPos pos, Explosion explosion) {
		super.onBlockExploded(state, world, pos, explosion);

		if (!world.f_46443_) {
			// The explosion's m_46079_ result is passed as the igniter, so the same Player check
			// applies to it.
			ChargeSoulsEntity explosive = spawnChargeSoul(world, pos, state, explosion.m_46079_());
			// With v from m_32100_, the value set is m_188503_(v/4) plus v/8, using integer
			// division; for v = 80 that is m_188503_(20) + 10.
			explosive.m_32085_((short) (world.f_46441_.m_188503_(explosive.m_32100_() / 4) + explosive.m_32100_() / 8));
		}

	}

	@Override
	public void m_7592_(Level worldIn, BlockPos pos, Explosion explosionIn) {
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		level.m_186460_(pos, this, 1);
	}

	@Deprecated
	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		this.performPlacement(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	public void performPlacement(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel level) {
			// Each of the 40 passes emits one LARGE_RISINGSOUL and one f_123762_ particle, each at
			// its own offsets drawn from m_188500_.
			for (int i = 0; i < 40; ++i) {
				double xpos = x;
				double ypos = (y + 1.0 - level.f_46441_.m_188500_() * (double) 0.1F);
				double zpos = z;
				level.m_8767_((SimpleParticleType) ParticleRegistry.LARGE_RISINGSOUL.get(), +xpos + level.f_46441_.m_188500_(),
						+(y + (0.5D + level.f_46441_.m_188500_())), +zpos + level.f_46441_.m_188500_(), 1, 0.0D, 0.0D,
						0.0D, 0.0D);
				level.m_8767_(ParticleTypes.f_123762_, +xpos + level.f_46441_.m_188500_(),
						+(y + (0.5D + level.f_46441_.m_188500_())), +zpos + level.f_46441_.m_188500_(), 1, 0.0D, 0.0D,
						0.0D, 0.0D);
			}
		}
	}

	public enum SoulType {
		POISON, WITHER, ENDER,
	}

}
