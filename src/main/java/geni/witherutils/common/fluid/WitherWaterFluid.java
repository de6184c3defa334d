/*
 * Builds a water-like fluid as Source and Flowing variants that share one PROPERTIES object, so
 * bucket, block and attributes cannot differ between them. Source reports level 8 and true from
 * m_7444_, while Flowing reads its level from the f_75948_ value it adds to each state.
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

public abstract class WitherWaterFluid extends ForgeFlowingFluid {

    /**
     * Fluid, bucket and block come through suppliers, deferring the registry lookups until Forge
     * calls them. Viscosity and density are both 200, and tickRate 10 puts updates 10 ticks apart.
     */
    public static final Properties PROPERTIES = new ForgeFlowingFluid.Properties(
        () -> FluidRegistry.WITHERWATER.get(), () -> FluidRegistry.WITHERWATER_FLOWING.get(),
        FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/witherwater_still"), new ResourceLocation("witherutils:block/fluid/witherwater_flow"))
            .luminosity(8)
            .viscosity(200)
            .density(200)
            .temperature(50)
    )
            .tickRate(10)
            .bucket(() -> ItemRegistry.WITHERWATER_BUCKET.get())
            .block(() -> (LiquidBlock) BlockRegistry.WITHERWATER_MOLTEN.get());

    /**
     * Private, which keeps Source and Flowing as the only subclasses.
     */
    private WitherWaterFluid() {
        super(PROPERTIES);
    }

    /**
     * Both variants return the superclass vector after passing it through m_82490_ with 4.0.
     */
    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidstate) {
        return super.m_7000_(world, pos, fluidstate).m_82490_((double) 4.0F);
    }

    public static class Source extends WitherWaterFluid {

        /**
         * Constant 8, since f_75948_ is not part of source states.
         */
        public int m_7430_(FluidState state) {
            return 8;
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends WitherWaterFluid {

        /**
         * Super runs first so inherited properties stay, then f_75948_ is added to hold the
         * flowing level.
         */
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(new Property[]{f_75948_});
        }

        /**
         * Level is whatever f_75948_ holds on the given flowing state.
         */
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

}
