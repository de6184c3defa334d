/*
 * Describes a resin fluid split into Source and Flowing classes that both pass the shared
 * PROPERTIES to ForgeFlowingFluid. Sources always answer level 8 and true from m_7444_; flowing
 * states store their level in f_75948_ and answer false.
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

public abstract class RedResinFluid extends ForgeFlowingFluid {

    /**
     * The suppliers defer registry lookups until Forge needs them. Luminosity 7 sits midway in the
     * 0 to 15 light range, and tickRate 5 updates every 5 ticks, twice as often as a rate of 10.
     */
    public static final Properties PROPERTIES = new ForgeFlowingFluid.Properties(
        () -> FluidRegistry.REDRESIN.get(), () -> FluidRegistry.REDRESIN_FLOWING.get(),
        FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/redresin_still"), new ResourceLocation("witherutils:block/fluid/redresin_flow"))
            .luminosity(7)
            .viscosity(1500)
            .density(1200)
    )
            .tickRate(5)
            .bucket(() -> ItemRegistry.REDRESIN_BUCKET.get())
            .block(() -> (LiquidBlock) BlockRegistry.REDRESIN_MOLTEN.get());

    /**
     * Private constructor, so construction happens only through Source and Flowing.
     */
    private RedResinFluid() {
        super(PROPERTIES);
    }

    /**
     * Applies to both variants: the superclass result is passed through m_82490_ with 4.0.
     */
    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidstate) {
        return super.m_7000_(world, pos, fluidstate).m_82490_((double) 4.0F);
    }

    public static class Source extends RedResinFluid {

        /**
         * Fixed at 8 because source states have no f_75948_.
         */
        public int m_7430_(FluidState state) {
            return 8;
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends RedResinFluid {

        /**
         * Calls super before adding f_75948_ so inherited properties remain in the flowing state
         * definition.
         */
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(new Property[]{f_75948_});
        }

        /**
         * Reads the level that each flowing state holds in f_75948_.
         */
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

}
