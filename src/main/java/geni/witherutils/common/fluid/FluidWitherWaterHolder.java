/*
 * Registers the wither water fluid family through deferred registers: source and flowing fluids, a
 * liquid block, a bucket item and a fluid type. Each is kept as a RegistryObject, and
 * makeProperties wires them together when the fluid suppliers run. The fluid type is thin, light
 * and cool with a moderate glow, and it passes its still and flowing texture locations to the
 * client.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.fluid.WitherWaterBlock;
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

public class FluidWitherWaterHolder {

    /**
     * Both textures sit in the witherutils namespace under block/fluid and are served by the
     * client extension.
     */
    private static final ResourceLocation FLUID_FLOWING = new ResourceLocation("witherutils:block/fluid/witherwater_flow");
    private static final ResourceLocation FLUID_STILL = new ResourceLocation("witherutils:block/fluid/witherwater_still");

    /**
     * The source and flowing suppliers each build their own Properties object, and both point at
     * the same type, bucket and block.
     */
    public static RegistryObject<FlowingFluid> STILL = FluidRegistry.FLUIDS.register("witherwater", () -> new ForgeFlowingFluid.Source(makeProperties()));
    public static RegistryObject<FlowingFluid> FLOWING = FluidRegistry.FLUIDS.register("witherwater_flowing", () -> new ForgeFlowingFluid.Flowing(makeProperties()));
    /**
     * WitherWaterBlock is bound to the STILL registry object and is constructed only when the
     * block register fires.
     */
    public static RegistryObject<LiquidBlock> WITHERWATER_MOLTEN = BlockRegistry.BLOCK_TYPES.register("witherwater_molten", () ->
            new WitherWaterBlock(STILL, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_155949_(MaterialColor.f_76422_).m_60910_().m_60978_(100f).m_222994_()));

    public static RegistryObject<Item> WITHERWATER_BUCKET = ItemRegistry.ITEM_TYPES.register("witherwater_bucket", () -> 
    	new WitherBucketItem(STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));

    /**
     * Viscosity 200 and density 200 are each one fifth of Forge's default of 1000, so the fluid is
     * thinner and lighter than water. Temperature 50 is far below the default of 300, and light
     * level 8 is just over half of the maximum.
     */
    public static RegistryObject<FluidType> fluid_type = FluidRegistry.FLUID_TYPES.register("witherwater", () -> new FluidType(FluidType.Properties.create().lightLevel(8).viscosity(200).density(200).temperature(50)) {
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
                    // Returning null supplies no overlay texture for wither water.
                    return null;
                }

            });
        }

    });

    /**
     * If this ran during static initialization instead of from a supplier, fluid_type, FLOWING and
     * the bucket and block fields would all still be null.
     */
    private static ForgeFlowingFluid.Properties makeProperties() {
        return new ForgeFlowingFluid.Properties(fluid_type, STILL, FLOWING)
                .bucket(WITHERWATER_BUCKET).block(WITHERWATER_MOLTEN);
    }

}
