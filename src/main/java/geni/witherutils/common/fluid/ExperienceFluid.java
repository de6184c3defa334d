/*
 * Sets up an experience fluid as nested Source and Flowing variants sharing one PROPERTIES, which
 * also fixes a pickup sound and tighter spreading rules than the other fluids. Source states
 * report level 8 and true from m_7444_; flowing states hold their level in f_75948_. Both get the
 * same m_7000_ result passed through m_82490_ with 4.0.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ExperienceFluid extends ForgeFlowingFluid {

    /**
     * The sound event is looked up by id when the class initializes, unlike the supplier lambdas,
     * so that registry entry must exist by then. levelDecreasePerBlock(3) drops the level by 3 per
     * block of spread, so from 8 the next blocks get 5 and then 2. tickRate 2 makes it update
     * every 2 ticks.
     */
    public static final Properties PROPERTIES = new ForgeFlowingFluid.Properties(
        () -> FluidRegistry.EXPERIENCE.get(), () -> FluidRegistry.EXPERIENCE_FLOWING.get(),
        FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/experience_still"), new ResourceLocation("witherutils:block/fluid/experience_flow"))
            .luminosity(15)
            .viscosity(100)
            .temperature(50)
            .sound(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")))
    )
            .explosionResistance(100f)
            .tickRate(2)
            .levelDecreasePerBlock(3)
            .slopeFindDistance(2)
            .bucket(() -> ItemRegistry.EXPERIENCE_BUCKET.get())
            .block(() -> (LiquidBlock) BlockRegistry.EXPERIENCE_MOLTEN.get());

    /**
     * Only the nested classes can call this private constructor.
     */
    private ExperienceFluid() {
        super(PROPERTIES);
    }

    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidstate) {
        return super.m_7000_(world, pos, fluidstate).m_82490_((double) 4.0F);
    }

    public static class Source extends ExperienceFluid {

        /**
         * Constant 8, since source states have no f_75948_ to read.
         */
        public int m_7430_(FluidState state) {
            return 8;
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends ExperienceFluid {

        /**
         * Keeps the inherited properties via super, then appends f_75948_ so flowing states can
         * store a level.
         */
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(new Property[]{f_75948_});
        }

        /**
         * Level comes straight from the f_75948_ value on the given state.
         */
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

}
