/*
 * Declares properties for a gaseous fluid with an overlay texture, negative density, luminosity
 * 15, UNCOMMON rarity and two sound events. It also provides a base class that returns
 * ParticleTypes.f_123779_ and the superclass m_7000_ vector passed through m_82490_(4). Unlike the
 * other fluids here, it has no nested flowing or source kinds. Its constructor is protected rather
 * than private, so subclasses need not be nested.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class WitherShroomFluid extends WitherFlowingFluid {

    /**
     * Suppliers keep the registry lookups out of static initialisation. The drop per block equals
     * the size of the collection from f_75948_.m_6908_(), so it follows whatever values that
     * property allows. A tick rate of 1 is the lowest among the fluids here.
     */
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> FluidRegistry.WITHERSHROOM.get(),
            () -> FluidRegistry.FLOWING_WITHERSHROOM.get(), FluidAttributes.builder(
                    new ResourceLocation("witherutils:block/fluid/withershroom_still"),
                    new ResourceLocation("witherutils:block/fluid/withershroom_flow"))
                    .overlay(new ResourceLocation("witherutils:block/fluid/withershroom_overlay"))
                    .luminosity(15)
                    .density(-500)
                    .viscosity(100)
                    .gaseous()
                    .rarity(Rarity.UNCOMMON)
                    .sound(
                            SoundEvents.f_11781_,
                            SoundEvents.f_11778_))
                            .levelDecreasePerBlock(
                                    f_75948_.m_6908_().size())
                            .explosionResistance(100.0F)
                            .tickRate(1)
                            .bucket(
                                    () -> ItemRegistry.WITHERSHROOM_BUCKET.get())
                            .block(() -> (LiquidBlock) BlockRegistry.MOLTEN_WITHERSHROOM.get());

    protected WitherShroomFluid() {
        super(PROPERTIES);
    }

    @Override
    public ParticleOptions m_7792_() {
        return ParticleTypes.f_123779_;
    }

    @Override
    public Vec3 m_7000_(BlockGetter world, BlockPos pos, FluidState fluidState) {
        return super.m_7000_(world, pos, fluidState).m_82490_(4);
    }
}
