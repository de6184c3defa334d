/*
 * Defines one fluid as a Source and Flowing pair on ForgeFlowingFluid, both built from the same
 * static PROPERTIES so they share attributes, tick rate, bucket and block. Source reports a fixed
 * level and true from m_7444_, while Flowing stores f_75948_ in its states and reads its level
 * from there.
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

public abstract class BlueLimboFluid extends ForgeFlowingFluid {

    /**
     * Fluids, bucket and block are passed as suppliers, so their registry lookups wait until Forge
     * calls them rather than running at class initialization. Luminosity 15 is the top of the 0 to
     * 15 light range.
     */
    public static final Properties PROPERTIES = new ForgeFlowingFluid.Properties(
        () -> FluidRegistry.BLUELIMBO.get(), () -> FluidRegistry.BLUELIMBO_FLOWING.get(),
        FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/bluelimbo_still"), new ResourceLocation("witherutils:block/fluid/bluelimbo_flow"))
            .luminosity(15)
            .viscosity(6000)
            .density(600)
            .temperature(350)
    )
            .explosionResistance(100f)
            .tickRate(10)
            .bucket(() -> ItemRegistry.BLUELIMBO_BUCKET.get())
            .block(() -> (LiquidBlock) BlockRegistry.BLUELIMBO_MOLTEN.get());

    /**
     * Private, so the nested Source and Flowing are the only possible subclasses.
     */
    private BlueLimboFluid() {
        super(PROPERTIES);
    }

    /**
     * Inherited by both variants: the superclass vector goes through m_82490_ with 4.0 before it
     * is returned.
     */
    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidstate) {
        return super.m_7000_(world, pos, fluidstate).m_82490_((double) 4.0F);
    }

    public static class Source extends BlueLimboFluid {

        /**
         * Source states never get f_75948_, so the level is the constant 8.
         */
        public int m_7430_(FluidState state) {
            return 8;
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends BlueLimboFluid {

        /**
         * Calls super first so inherited properties stay, then adds f_75948_ so each flowing state
         * carries the value m_7430_ reads back.
         */
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(new Property[]{f_75948_});
        }

        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

}
