/*
 * Declares a cold fluid as paired Source and Flowing classes that share one PROPERTIES instance,
 * so attributes, bucket and block stay identical between them. The source side reports a constant
 * level of 8, while the flowing side keeps its level in f_75948_ on each state.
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

public abstract class ColdSlushFluid extends ForgeFlowingFluid {

    /**
     * Suppliers hold back the fluid, bucket and block registry lookups until Forge invokes them. A
     * tickRate of 15 means updates come 15 ticks apart, slower than the 10 used by BlueLimboFluid.
     */
    public static final Properties PROPERTIES = new ForgeFlowingFluid.Properties(
        () -> FluidRegistry.COLDSLUSH.get(), () -> FluidRegistry.COLDSLUSH_FLOWING.get(),
        FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/coldslush_still"), new ResourceLocation("witherutils:block/fluid/coldslush_flow"))
            .luminosity(1)
            .viscosity(4000)
            .density(4000)
            .temperature(50)
    )
            .tickRate(15)
            .bucket(() -> ItemRegistry.COLDSLUSH_BUCKET.get())
            .block(() -> (LiquidBlock) BlockRegistry.COLDSLUSH_MOLTEN.get());

    /**
     * Private constructor limits subclassing to Source and Flowing nested below.
     */
    private ColdSlushFluid() {
        super(PROPERTIES);
    }

    /**
     * Result of the superclass call is passed through m_82490_ with 4.0, for both source and
     * flowing states.
     */
    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidstate) {
        return super.m_7000_(world, pos, fluidstate).m_82490_((double) 4.0F);
    }

    public static class Source extends ColdSlushFluid {

        /**
         * No f_75948_ exists on source states, hence the fixed 8.
         */
        public int m_7430_(FluidState state) {
            return 8;
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends ColdSlushFluid {

        /**
         * Super must run before f_75948_ is added so the inherited state properties are kept
         * alongside it.
         */
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(new Property[]{f_75948_});
        }

        /**
         * Reads the per-state level that m_7180_ made part of the flowing state definition.
         */
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

}
