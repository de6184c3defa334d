/*
 * Registers the portium fluid family through deferred registers: a source and a flowing fluid, a
 * liquid block, a bucket item and a fluid type, all held as RegistryObjects. The fluids obtain
 * their linked Properties from makeProperties only when their suppliers run. The fluid type is
 * thick and heavy with a faint glow, and it passes its still and flowing textures to the client.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.fluid.PortiumBlock;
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

public class FluidPortiumHolder {

    /**
     * These are witherutils texture locations, returned unchanged by the extension built in
     * initializeClient.
     */
    private static final ResourceLocation FLUID_FLOWING = new ResourceLocation("witherutils:block/fluid/portium_flow");
    private static final ResourceLocation FLUID_STILL = new ResourceLocation("witherutils:block/fluid/portium_still");

    /**
     * Source and flowing share every linked entry, but each builds its own Properties object in
     * its supplier.
     */
    public static RegistryObject<FlowingFluid> STILL = FluidRegistry.FLUIDS.register("portium", () -> new ForgeFlowingFluid.Source(makeProperties()));
    public static RegistryObject<FlowingFluid> FLOWING = FluidRegistry.FLUIDS.register("portium_flowing", () -> new ForgeFlowingFluid.Flowing(makeProperties()));
    /**
     * PortiumBlock receives the STILL registry object, so the block is tied to the source fluid
     * rather than the flowing one.
     */
    public static RegistryObject<LiquidBlock> PORTIUM_MOLTEN = BlockRegistry.BLOCK_TYPES.register("portium_molten", () ->
            new PortiumBlock(STILL, BlockBehaviour.Properties.m_60939_(Material.f_76307_).m_155949_(MaterialColor.f_76363_).m_60910_().m_60978_(100f).m_222994_()));

    public static RegistryObject<Item> PORTIUM_BUCKET = ItemRegistry.ITEM_TYPES.register("portium_bucket", () -> 
    	new WitherBucketItem(STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));

    /**
     * Viscosity 2500 is two and a half times Forge's default of 1000, and density 4000 is four
     * times it. Light level 3 gives a dim glow, and temperature is left at the default.
     */
    public static RegistryObject<FluidType> fluid_type = FluidRegistry.FLUID_TYPES.register("portium", () -> new FluidType(FluidType.Properties.create().lightLevel(3).viscosity(2500).density(4000)) {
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
                    // A null overlay means the fluid uses no overlay texture.
                    return null;
                }

            });
        }

    });

    /**
     * It reads fluid_type, STILL, FLOWING, the bucket and the block. That works only after static
     * initialization, which holds because this is called solely from the suppliers.
     */
    private static ForgeFlowingFluid.Properties makeProperties() {
        return new ForgeFlowingFluid.Properties(fluid_type, STILL, FLOWING)
                .bucket(PORTIUM_BUCKET).block(PORTIUM_MOLTEN);
    }

}
