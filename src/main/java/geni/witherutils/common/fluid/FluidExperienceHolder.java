/*
 * Sets up the experience fluid family through deferred registers: source and flowing fluids, a
 * liquid block, a bucket and a fluid type. All of them are tied together lazily by makeProperties
 * through their RegistryObjects. Unlike the other fluids here, the fluid type also assigns bucket
 * fill and empty sounds, and it glows at full light level. The client gets its still and flowing
 * textures from an anonymous extension.
 */
package geni.witherutils.common.fluid;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.fluid.ExperienceBlock;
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
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FluidExperienceHolder {

    /**
     * These texture paths sit in the witherutils namespace and are returned as they are by the
     * client extension.
     */
    private static final ResourceLocation FLUID_FLOWING = new ResourceLocation("witherutils:block/fluid/experience_flow");
    private static final ResourceLocation FLUID_STILL = new ResourceLocation("witherutils:block/fluid/experience_still");

    /**
     * Every invocation of makeProperties builds a new Properties object, so the source and the
     * flowing fluid each own one that points at the same entries.
     */
    public static RegistryObject<FlowingFluid> STILL = FluidRegistry.FLUIDS.register("experience", () -> new ForgeFlowingFluid.Source(makeProperties()));
    public static RegistryObject<FlowingFluid> FLOWING = FluidRegistry.FLUIDS.register("experience_flowing", () -> new ForgeFlowingFluid.Flowing(makeProperties()));
    /**
     * The ExperienceBlock receives the STILL registry object and is created only when the block
     * register runs its supplier.
     */
    public static RegistryObject<LiquidBlock> EXPERIENCE_MOLTEN = BlockRegistry.BLOCK_TYPES.register("experience_molten", () ->
            new ExperienceBlock(STILL, BlockBehaviour.Properties.m_60939_(Material.f_76307_).m_155949_(MaterialColor.f_76363_).m_60910_().m_60978_(100f).m_222994_()));

    public static RegistryObject<Item> EXPERIENCE_BUCKET = ItemRegistry.ITEM_TYPES.register("experience_bucket", () -> 
    	new WitherBucketItem(STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));

    /**
     * Light level 15 is the highest block light Minecraft allows. Viscosity 100 is one tenth of
     * Forge's default of 1000, so the fluid spreads and moves quicker than water, and temperature
     * 50 is below the default of 300. The same pickup sound is fetched twice, once for filling and
     * once for emptying a bucket. Because the location has no namespace, it resolves under
     * minecraft.
     */
    @SuppressWarnings("deprecation")
	public static RegistryObject<FluidType> fluid_type = FluidRegistry.FLUID_TYPES.register("experience", () -> new FluidType(FluidType.Properties.create()
    		.lightLevel(15).viscosity(100).temperature(50)
    		.sound(SoundActions.BUCKET_FILL, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")))
    		.sound(SoundActions.BUCKET_EMPTY, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")))) {
    	// Forge calls this hook to collect rendering details on the client; the consumer must
    	// receive the extension for the textures to apply.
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
                    // With null, no overlay texture is drawn for this fluid.
                    return null;
                }

            });
        }

    });

    /**
     * This is reached only through the fluid suppliers. If it ran eagerly during class
     * initialization, it would capture null for the fields declared after STILL.
     */
    private static ForgeFlowingFluid.Properties makeProperties() {
        return new ForgeFlowingFluid.Properties(fluid_type, STILL, FLOWING).bucket(EXPERIENCE_BUCKET).block(EXPERIENCE_MOLTEN);
    }

}
