/*
 * Registers behaviour for a slow, dense fluid as a Source and Flowing pair that both use one
 * PROPERTIES object. The source side answers level 8 and true from m_7444_, while the flowing side
 * keeps its level in f_75948_ and answers false.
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

public abstract class PortiumFluid extends ForgeFlowingFluid {

    /**
     * Fluid, bucket and block suppliers are resolved only when Forge calls them. No temperature is
     * set on the attributes builder. tickRate 20 puts updates 20 ticks apart, the slowest of these
     * fluids.
     */
    public static final Properties PROPERTIES = new ForgeFlowingFluid.Properties(
        () -> FluidRegistry.PORTIUM.get(), () -> FluidRegistry.PORTIUM_FLOWING.get(),
        FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/portium_still"), new ResourceLocation("witherutils:block/fluid/portium_flow"))
            .luminosity(3)
            .viscosity(2500)
            .density(4000)
    )
            .tickRate(20)
            .bucket(() -> ItemRegistry.PORTIUM_BUCKET.get())
            .block(() -> (LiquidBlock) BlockRegistry.PORTIUM_MOLTEN.get());

    /**
     * Private, so Source and Flowing are the only subclasses that can exist.
     */
    private PortiumFluid() {
        super(PROPERTIES);
    }

    /**
     * Shared by both variants: the superclass vector goes through m_82490_ with 4.0.
     */
    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidstate) {
        return super.m_7000_(world, pos, fluidstate).m_82490_((double) 4.0F);
    }

    public static class Source extends PortiumFluid {

        /**
         * Source states carry no f_75948_, so a fixed 8 is returned.
         */
        public int m_7430_(FluidState state) {
            return 8;
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends PortiumFluid {

        /**
         * Super first keeps inherited properties; f_75948_ is then added for the per-state level.
         */
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(new Property[]{f_75948_});
        }

        /**
         * Returns the f_75948_ stored on this flowing state.
         */
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

}
