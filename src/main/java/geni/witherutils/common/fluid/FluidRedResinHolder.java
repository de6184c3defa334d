/*
 * Builds the red resin fluid family as deferred registry entries: source and flowing fluids, a
 * liquid block, a bucket and a fluid type. makeProperties lazily links the fluids to the type, the
 * bucket and the block through their RegistryObjects. The fluid type is moderately viscous and
 * gives off mid-level light. The client receives the still and flowing texture locations through
 * an anonymous extension.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.fluid.RedResinBlock;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ItemRegistry;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.RegistryObject;

public class FluidRedResinHolder {

    /**
     * These texture paths are in the witherutils namespace and are returned verbatim by the client
     * extension.
     */
    private static final ResourceLocation FLUID_FLOWING = new ResourceLocation("witherutils:block/fluid/redresin_flow");
    private static final ResourceLocation FLUID_STILL = new ResourceLocation("witherutils:block/fluid/redresin_still");

    /**
     * Each fluid supplier calls makeProperties separately, so each fluid gets its own Properties
     * object with identical links.
     */
    public static RegistryObject<FlowingFluid> STILL = FluidRegistry.FLUIDS.register("redresin", () -> new ForgeFlowingFluid.Source(makeProperties()));
    public static RegistryObject<FlowingFluid> FLOWING = FluidRegistry.FLUIDS.register("redresin_flowing", () -> new ForgeFlowingFluid.Flowing(makeProperties()));
    /**
     * This block is built with Material.f_76305_, the same value the wither water block uses,
     * while the other fluids in this package use f_76307_.
     */
    public static RegistryObject<LiquidBlock> REDRESIN_MOLTEN = BlockRegistry.BLOCK_TYPES.register("redresin_molten", () ->
            new RedResinBlock(STILL, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76364_).m_60910_().m_60978_(100f).m_222994_()));

    public static RegistryObject<Item> REDRESIN_BUCKET = ItemRegistry.ITEM_TYPES.register("redresin_bucket", () -> 
    	new WitherBucketItem(STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));

    /**
     * Viscosity 1500 is half again Forge's default of 1000, and density 1200 is only a fifth above
     * it. Light level 7 is about half of the maximum of 15, and temperature stays at the default.
     */
    public static RegistryObject<FluidType> fluid_type = FluidRegistry.FLUID_TYPES.register("redresin", () -> new FluidType(FluidType.Properties.create().lightLevel(7).viscosity(1500).density(1200)) {
        @Override
        public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
            consumer.accept(new IClientFluidTypeExtensions() {
                @Override
                public ResourceLocation getStillTexture() {
                    return FLUID_STILL;
                }

                @Override
                public ResourceLocation getFlowingTexture() {
                    return FLUID_FLOWING;
                }

                @Override
                public ResourceLocation getOverlayTexture() {
                    // Null leaves red resin without an overlay texture.
                    return null;
                }

            });
        }

    });

    /**
     * This is called only from the fluid suppliers, because the fields it reads, above all
     * fluid_type, are unset until class initialization has finished.
     */
    private static ForgeFlowingFluid.Properties makeProperties() {
        return new ForgeFlowingFluid.Properties(fluid_type, STILL, FLOWING)
                .bucket(REDRESIN_BUCKET).block(REDRESIN_MOLTEN);
    }

}
