/*
 * Sets up Forge fluid properties for a fluid with luminosity 3, viscosity 2500, density 4000 and
 * no temperature call, ticking every 20. It links the fluid to its still and flowing entries,
 * bucket and liquid block. Shared behaviour returns ParticleTypes.f_175822_ and the superclass
 * m_7000_ vector transformed by m_82490_(4). The Flowing and Source subclasses differ only in
 * where the amount comes from and in their m_7444_ answer.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.common.base.WitherFlowingFluid;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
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

public abstract class WitherPortiumFluid extends WitherFlowingFluid {

    /**
     * Because the registry entries are wrapped in lambdas, this field can be initialised before
     * those entries are resolved; each get runs only when its supplier is called.
     */
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> FluidRegistry.WITHERPORTIUM.get(),
            () -> FluidRegistry.FLOWING_WITHERPORTIUM.get(), FluidAttributes.builder(
                    new ResourceLocation("witherutils:block/fluid/witherportium_still"),
                    new ResourceLocation("witherutils:block/fluid/witherportium_flow"))
                    .luminosity(3)
                    .viscosity(2500)
                    .density(4000))
                            .explosionResistance(100.0F)
                            .tickRate(20)
                            .bucket(
                                    () -> ItemRegistry.WITHERPORTIUM_BUCKET.get())
                            .block(() -> (LiquidBlock) BlockRegistry.MOLTEN_WITHERPORTIUM.get());

    /**
     * Being private, this constructor is reachable only from the nested Flowing and Source
     * classes.
     */
    private WitherPortiumFluid() {
        super(PROPERTIES);
    }

    @Override
    public ParticleOptions m_7792_() {
        return ParticleTypes.f_175822_;
    }

    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidState) {
        return super.m_7000_(world, pos, fluidState).m_82490_(4);
    }

    public static class Flowing extends WitherPortiumFluid {
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            // Flowing alone declares f_75948_, and its m_7430_ depends on that declaration; Source
            // keeps the bare state and returns 8.
            builder.m_61104_(new Property[] { f_75948_ });
        }

        @Override
        public int m_7430_(FluidState fluidState) {
            return fluidState.m_61143_(f_75948_);
        }

        @Override
        public boolean m_7444_(FluidState fluidState) {
            return false;
        }
    }

    public static class Source extends WitherPortiumFluid {
        @Override
        public int m_7430_(FluidState fluidState) {
            return 8;
        }

        @Override
        public boolean m_7444_(FluidState fluidState) {
            return true;
        }
    }
}
