/*
 * Registers the blue limbo fluid set through deferred registers: a source fluid, a flowing fluid,
 * a liquid block, a bucket item and a Forge fluid type, each kept as a RegistryObject. These
 * entries refer to one another only through their RegistryObjects. makeProperties links them
 * together when a fluid supplier runs at registration time, not when the class loads. The fluid
 * type also gives the client the still and flowing texture locations used to draw the fluid.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.fluid.BlueLimboBlock;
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

public class FluidBlueLimboHolder {

    /**
     * Both textures live in the witherutils namespace under block/fluid. The client reads them
     * only through the extension object supplied in initializeClient.
     */
    private static final ResourceLocation FLUID_FLOWING = new ResourceLocation("witherutils:block/fluid/bluelimbo_flow");
    private static final ResourceLocation FLUID_STILL = new ResourceLocation("witherutils:block/fluid/bluelimbo_still");

    /**
     * The source and flowing variants each call makeProperties inside their own supplier, so each
     * gets a separate Properties object with the same links to its partner, bucket and block.
     */
    public static RegistryObject<FlowingFluid> STILL = FluidRegistry.FLUIDS.register("bluelimbo", () -> new ForgeFlowingFluid.Source(makeProperties()));
    public static RegistryObject<FlowingFluid> FLOWING = FluidRegistry.FLUIDS.register("bluelimbo_flowing", () -> new ForgeFlowingFluid.Flowing(makeProperties()));
    /**
     * The block is bound to STILL, the source fluid, and is built only when the block register
     * fires.
     */
    public static RegistryObject<LiquidBlock> BLUELIMBO_MOLTEN = BlockRegistry.BLOCK_TYPES.register("bluelimbo_molten", () ->
            new BlueLimboBlock(STILL, BlockBehaviour.Properties.m_60939_(Material.f_76307_).m_155949_(MaterialColor.f_76367_).m_60910_().m_60978_(100f).m_222994_()));

    /**
     * The bucket also holds STILL, so filling and emptying it deal in the source variant.
     */
    public static RegistryObject<Item> BLUELIMBO_BUCKET = ItemRegistry.ITEM_TYPES.register("bluelimbo_bucket", () -> 
    	new WitherBucketItem(STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));

    /**
     * Properties.create() is called with no setters, so light, density, viscosity and temperature
     * all keep Forge's defaults. Every other fluid in this package overrides some of them.
     */
    public static RegistryObject<FluidType> fluid_type = FluidRegistry.FLUID_TYPES.register("bluelimbo", () -> new FluidType(FluidType.Properties.create()) {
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
                    // Null means no overlay texture is supplied for this fluid.
                    return null;
                }

            });
        }

    });

    /**
     * This is safe only inside the suppliers. If it ran while static fields were still being set,
     * fluid_type and FLOWING, which are declared after STILL, would still be null.
     */
    private static ForgeFlowingFluid.Properties makeProperties() {
        return new ForgeFlowingFluid.Properties(fluid_type, STILL, FLOWING)
                .bucket(BLUELIMBO_BUCKET).block(BLUELIMBO_MOLTEN);
    }

}
