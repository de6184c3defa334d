/*
 * Defines a liquid block for the red resin fluid, built on the flowing fluid from the supplier
 * given to the constructor. Its light emission is read from the registered fluid type rather than
 * from the block state. Its m_214162_ override sometimes spawns a dust particle at a random point
 * over the surface, but only when the block above leaves its UP face open to the m_60783_ check.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.common.fluid.FluidRedResinHolder;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;

public class RedResinBlock extends LiquidBlock {

    public RedResinBlock(Supplier<? extends FlowingFluid> supplier, BlockBehaviour.Properties props) {
        super((Supplier<? extends FlowingFluid>)supplier, props);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos)
    {    
        // Light comes from FluidRedResinHolder.fluid_type, not the state, so every red resin
        // block, source or flowing, emits the same level, and changing that fluid type's light
        // level changes it here.
        FluidType type = FluidRedResinHolder.fluid_type.get();
        return type.getLightLevel();
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        // Returns true for every state and position, without looking at neighbours.
        return true;
    }

    public boolean m_7899_(BlockState state)
    {
        return true;
    }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction facing)
    {
        // Doubles the f_54688_ value and adds one, so the result is always odd: a value of 0 gives
        // 1, and 3 gives 7.
        return state.m_61143_(f_54688_) * 2 + 1;
    }

    @Override
    public void m_214162_(BlockState state, Level worldIn, BlockPos pos, RandomSource random)
    {
        BlockPos blockpos = pos.m_7494_();
        BlockState blockstate = worldIn.m_8055_(blockpos);
        // Particles appear only when the block above fails m_60783_ for its UP face; otherwise the
        // method does nothing.
        if (!blockstate.m_60783_(worldIn, blockpos, Direction.UP))
        {
            double d1 = pos.m_123341_() + random.m_188500_();
            // Height is 0.1 above the block's base plus the fluid state's m_76155_ value, which is
            // evaluated at the position above rather than at pos.
            double d2 = pos.m_123342_() + (double) 0.1F + state.m_60819_().m_76155_(worldIn, blockpos);
            double d3 = pos.m_123343_() + random.m_188500_();
            // For a draw spread evenly over [0,1), this spawns a particle on roughly one call in
            // ten.
            if (random.m_188501_() < 0.1F)
            {
                // Zero velocity on all three axes keeps the dust where it spawns; the 1.0f
                // argument is the particle scale.
                worldIn.m_7106_(new DustParticleOptions(DustParticleOptions.f_175788_, 1.0f), d1, d2, d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entity)
    {
        if (!(entity instanceof ItemEntity) && !(entity instanceof ExperienceOrb))
        {
            return;
        }
    }
}
