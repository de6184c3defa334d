/*
 * Defines the block form of FluidRegistry.WITHERSHROOM, plus the Source and Flowing fluid
 * subclasses of WitherShroomFluid. Touching entities get a fixed y motion of 0.2, and when
 * m_46467_() is a multiple of 8 they also get three timed effects. When placed, m_6807_ calls
 * m_186460_ with its position, this block and 12. m_7458_ works only when f_46443_ is false and
 * the block above passes m_60795_. It then writes MOLTEN_WITHERSHROOM one above
 * UtilBlock.getLastAirBlockBelow and sets its own position to Blocks.f_50016_.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.common.fluid.WitherShroomFluid;
import geni.witherutils.common.util.UtilBlock;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.FluidRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.common.extensions.IForgeFluid;
import net.minecraftforge.fluids.FluidAttributes;

public class WitherShroomBlock extends LiquidBlock implements IForgeFluid {

	private static int maxheight;

	public WitherShroomBlock() {
		// Unlike the other fluid blocks here, no m_60978_ call is chained; only the material and
		// MaterialColor.f_76416_ are set.
		super(FluidRegistry.WITHERSHROOM, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76416_));
	}

	@Override
	public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
		return FluidRegistry.WITHERSHROOM.get().getAttributes().getLuminosity();
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	/**
	 * Source state: m_7430_ is a constant 8 and m_7444_ is true for every state.
	 */
	public static class Source extends WitherShroomFluid {

		@Override
		public int m_7430_(FluidState state) {
			return 8;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return true;
		}
	}

	/**
	 * Flowing state: f_75948_ is added to the state definition so that m_7430_ can read it per
	 * state. m_7444_ is false, the counterpart of the true returned by Source.
	 */
	public static class Flowing extends WitherShroomFluid {

		@Override
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.m_7180_(builder);
			// Without this line, m_61143_(f_75948_) in m_7430_ would ask for a property that is
			// not part of the state definition.
			builder.m_61104_(f_75948_);
		}

		@Override
		public int m_7430_(FluidState state) {
			return state.m_61143_(f_75948_);
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return false;
		}
	}

	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
		// terminalVelocity starts at 0 on each call, and the += makes the passed y value 0.2 every
		// time. The x and z motion are kept from m_20184_().
		float terminalVelocity = 0;

		// Players are handled whether or not f_46443_ is set, but other living entities only when
		// it is false. Non-living entities go straight to the superclass call.
		if (entity instanceof Player || !level.f_46443_ && entity instanceof LivingEntity) {
			entity.m_20334_(entity.m_20184_().f_82479_, terminalVelocity += .2F, entity.m_20184_().f_82481_);

			// Effects are applied only when m_46467_() is a multiple of 8 and the entity fails
			// m_21224_(). Their durations are 120, 120 and 600.
			if (level.m_46467_() % 8 == 0) {
				if (entity instanceof LivingEntity && !((LivingEntity)entity).m_21224_()) {
					((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120));
					((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19603_, 120));
					((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600));
				}
			}
		}
		
		// The superclass runs for every entity, including those the branch above skipped.
		super.m_7892_(state, level, pos, entity);
	}

	@Override
	public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, worldIn, pos, oldState, isMoving);
		// Runs after the superclass handling each time m_6807_ is called, passing this block and
		// 12.
		worldIn.m_186460_(pos, this, 12);
	}

	protected void performTick(BlockState state, Level world, BlockPos pos, Random rand) {}
		
	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random rand) {
		super.m_7458_(state, level, pos, rand);

		// Guards against a null level and the f_46443_ side before any world write.
		if (level == null || level.f_46443_) {
			return;
		}

		// Stops unless the block directly above passes m_60795_, so a covered cell stays in place.
		if (!level.m_8055_(pos.m_7494_()).m_60795_()) {
			return;
		}
		
		// The new block is placed before the old position is set to Blocks.f_50016_. The target is
		// one above whatever UtilBlock.getLastAirBlockBelow returns for pos.
		level.m_7731_(UtilBlock.getLastAirBlockBelow(level, pos).m_7494_(), BlockRegistry.MOLTEN_WITHERSHROOM.get().m_49966_(), 3);
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
		
	@Override
	public FluidAttributes getAttributes() {
		return null;
	}

}
