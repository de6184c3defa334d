/*
 * Registers the mod's fluids with FLUIDS in pairs, a source and a flowing form, each created
 * lazily by a constructor reference to nested classes of a fluid class, or for wither steel by
 * Forge's generic fluids sharing one properties object. XPJUICE is a second name for the
 * experience source, not a separate entry. The wither steel properties link the pair to each
 * other, to a bucket in ItemRegistry and to a block in BlockRegistry through suppliers, so nothing
 * is looked up until the fluids are actually used.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.fluid.WitherShroomBlock;
import geni.witherutils.common.fluid.ExperienceFluid;
import geni.witherutils.common.fluid.WitherBlueLimboFluid;
import geni.witherutils.common.fluid.WitherColdSlushFluid;
import geni.witherutils.common.fluid.WitherPortiumFluid;
import geni.witherutils.common.fluid.WitherRedResinFluid;
import geni.witherutils.common.fluid.WitherWaterFluid;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's fluids, each as a source and a flowing form; their molten blocks are in BlockRegistry
 * and their buckets in ItemRegistry.
 */
public class FluidRegistry {

	/**
	 * The type is written out in full because the mod also has its own names ending in Fluid; the
	 * register holds every fluid in this class.
	 */
	public static final DeferredRegister<net.minecraft.world.level.material.Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, WitherUtils.MODID);

	/**
	 * Source and flowing forms are registered separately under a plain name and a name ending in
	 * "_flowing", and each half comes from the matching nested class.
	 */
	public static final RegistryObject<FlowingFluid> WITHERBLUELIMBO = FLUIDS.register("bluelimbo", WitherBlueLimboFluid.Source::new);
	public static final RegistryObject<FlowingFluid> FLOWING_WITHERBLUELIMBO = FLUIDS.register("bluelimbo_flowing", WitherBlueLimboFluid.Flowing::new);
	public static final RegistryObject<FlowingFluid> WITHERCOLDSLUSH = FLUIDS.register("coldslush", WitherColdSlushFluid.Source::new);
	public static final RegistryObject<FlowingFluid> FLOWING_WITHERCOLDSLUSH = FLUIDS.register("coldslush_flowing", WitherColdSlushFluid.Flowing::new);
	public static final RegistryObject<FlowingFluid> WITHERPORTIUM = FLUIDS.register("portium", WitherPortiumFluid.Source::new);
	public static final RegistryObject<FlowingFluid> FLOWING_WITHERPORTIUM = FLUIDS.register("portium_flowing", WitherPortiumFluid.Flowing::new);
	public static final RegistryObject<FlowingFluid> WITHERREDRESIN = FLUIDS.register("redresin", WitherRedResinFluid.Source::new);
	public static final RegistryObject<FlowingFluid> FLOWING_WITHERREDRESIN = FLUIDS.register("redresin_flowing", WitherRedResinFluid.Flowing::new);
	/**
	 * The shroom pair comes from nested classes of WitherShroomBlock, in the block package, not
	 * from a class in the fluid package like the others.
	 */
	public static final RegistryObject<FlowingFluid> WITHERSHROOM = FLUIDS.register("shroom", WitherShroomBlock.Source::new);
	public static final RegistryObject<FlowingFluid> FLOWING_WITHERSHROOM = FLUIDS.register("shroom_flowing", WitherShroomBlock.Flowing::new);
	/**
	 * The flowing field here is named WITHERWATER_FLOWING, while the pairs above put FLOWING_
	 * first.
	 */
	public static final RegistryObject<FlowingFluid> WITHERWATER = FLUIDS.register("witherwater", WitherWaterFluid.Source::new);
	public static final RegistryObject<FlowingFluid> WITHERWATER_FLOWING = FLUIDS.register("witherwater_flowing", WitherWaterFluid.Flowing::new);
	/**
	 * XPJUICE below refers to this RegistryObject, so the experience source is registered once
	 * under "experience" and both names return the same fluid.
	 */
	public static final RegistryObject<FlowingFluid> EXPERIENCE = FLUIDS.register("experience", ExperienceFluid.Source::new);
	public static final RegistryObject<FlowingFluid> EXPERIENCE_FLOWING = FLUIDS.register("experience_flowing", ExperienceFluid.Flowing::new);
	/** The experience fluid under the name the XP sucker and its block use. */
	public static final RegistryObject<FlowingFluid> XPJUICE = EXPERIENCE;

	/** Molten wither steel has no fluid class of its own: plain Forge fluids. */
	private static final ForgeFlowingFluid.Properties WITHERSTEEL_PROPERTIES = new ForgeFlowingFluid.Properties(() -> FluidRegistry.WITHERSTEEL.get(), () -> FluidRegistry.WITHERSTEEL_FLOWING.get(),
			FluidAttributes.builder(new ResourceLocation("witherutils:block/fluid/withersteel_still"), new ResourceLocation("witherutils:block/fluid/withersteel_flow"))
				.luminosity(10).density(3000).viscosity(6000).temperature(1300))
			.explosionResistance(100.0F)
			.bucket(() -> ItemRegistry.WITHERSTEEL_BUCKET.get())
			.block(() -> (LiquidBlock) BlockRegistry.MOLTEN_WITHERSTEEL.get());

	/**
	 * WITHERSTEEL_PROPERTIES is declared above these fields yet refers to them, which works
	 * because its suppliers only call get() when Forge asks for the source, flowing form, bucket
	 * or block, after registration; an eager get() while the class loads would fail.
	 */
	public static final RegistryObject<FlowingFluid> WITHERSTEEL = FLUIDS.register("withersteel", () -> new ForgeFlowingFluid.Source(WITHERSTEEL_PROPERTIES));
	/**
	 * Built from the same properties as the source, so each form can find the other, the shared
	 * bucket and the molten block through the suppliers.
	 */
	public static final RegistryObject<FlowingFluid> WITHERSTEEL_FLOWING = FLUIDS.register("withersteel_flowing", () -> new ForgeFlowingFluid.Flowing(WITHERSTEEL_PROPERTIES));
}
