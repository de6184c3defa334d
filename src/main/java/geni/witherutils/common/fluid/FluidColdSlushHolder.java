/*
 * Declares the cold slush fluid family as deferred registry entries: a source fluid, a flowing
 * fluid, a liquid block, a bucket and a fluid type. makeProperties joins them through their
 * RegistryObjects when the fluid suppliers are invoked. The fluid type is set up as dense and
 * sluggish, and it passes its still and flowing textures to the client renderer through an
 * anonymous extension.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.fluid.ColdSlushBlock;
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

public class FluidColdSlushHolder {

    /**
     * These paths resolve against the witherutils namespace and are handed out unchanged by the
     * client extension below.
     */
    private static final ResourceLocation FLUID_FLOWING = new ResourceLocation("witherutils:block/fluid/coldslush_flow");
    private static final ResourceLocation FLUID_STILL = new ResourceLocation("witherutils:block/fluid/coldslush_still");

    /**
     * Each supplier builds a fresh Properties object when it runs. Both fluids then share the same
     * fluid type, bucket and block through the registry objects.
     */
    public static RegistryObject<FlowingFluid> STILL = FluidRegistry.FLUIDS.register("coldslush", () -> new ForgeFlowingFluid.Source(makeProperties()));
    public static RegistryObject<FlowingFluid> FLOWING = FluidRegistry.FLUIDS.register("coldslush_flowing", () -> new ForgeFlowingFluid.Flowing(makeProperties()));
    /**
     * ColdSlushBlock takes the STILL registry object rather than a resolved fluid, so the block
     * can be constructed before or after the fluids resolve.
     */
    public static RegistryObject<LiquidBlock> COLDSLUSH_MOLTEN = BlockRegistry.BLOCK_TYPES.register("coldslush_molten", () ->
            new ColdSlushBlock(STILL, BlockBehaviour.Properties.m_60939_(Material.f_76307_).m_155949_(MaterialColor.f_76403_).m_60910_().m_60978_(100f).m_222994_()));

    public static RegistryObject<Item> COLDSLUSH_BUCKET = ItemRegistry.ITEM_TYPES.register("coldslush_bucket", () -> 
    	new WitherBucketItem(STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));

    /**
     * The numbers are measured against Forge's defaults. Viscosity 4000 and density 4000 are each
     * four times the default of 1000, temperature 50 is well below the default of 300, and light
     * level 1 sits one step above the default of 0.
     */
    public static RegistryObject<FluidType> fluid_type = FluidRegistry.FLUID_TYPES.register("coldslush", () -> new FluidType(FluidType.Properties.create().lightLevel(1).viscosity(4000).density(4000).temperature(50)) {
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

                // Returning null leaves the fluid without an overlay texture.
                @Override
                public ResourceLocation getOverlayTexture() {
                    return null;
                }

            });
        }

    });

    /**
     * This must be called only from a supplier. fluid_type is declared last, so during static
     * initialization it would still be null.
     */
    private static ForgeFlowingFluid.Properties makeProperties() {
        return new ForgeFlowingFluid.Properties(fluid_type, STILL, FLOWING)
                .bucket(COLDSLUSH_BUCKET).block(COLDSLUSH_MOLTEN);
    }

}
