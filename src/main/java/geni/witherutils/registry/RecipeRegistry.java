/*
 * Attaches the mod's recipe serializers and one global loot modifier serializer to registry ids
 * through two DeferredRegisters, each of which needs registering on the mod event bus. The recipe
 * suppliers return SERIALIZER objects that already exist as static fields of the recipe classes,
 * whereas the loot supplier builds a new serializer when the event runs.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.anvil.WitherAnvilRecipe;
import geni.witherutils.common.block.cauldron.CauldronRecipe;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceRecipe;
import geni.witherutils.common.item.cutter.WitherCutterRecipe;
import geni.witherutils.common.loot.SkullLootModifier;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The serializers of the mod's recipe JSON, each under the id its files name as "type".
 */
public class RecipeRegistry {

	public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, WitherUtils.MODID);

	/**
	 * Returning the shared SERIALIZER makes the registered entry and the object the recipe class
	 * refers to one instance; a registry takes an object only once, so no other register may add
	 * it again.
	 */
	public static final RegistryObject<RecipeSerializer<?>> ALLOYFURNACE_S = RECIPE_SERIALIZERS.register("alloyfurnace", () -> AlloyFurnaceRecipe.SERIALIZER);
	public static final RegistryObject<RecipeSerializer<?>> WITHERANVIL_S = RECIPE_SERIALIZERS.register("witheranvil", () -> WitherAnvilRecipe.SERIALIZER);
	public static final RegistryObject<RecipeSerializer<?>> CAULDRON_S = RECIPE_SERIALIZERS.register("cauldron", () -> CauldronRecipe.SERIALIZER);
	public static final RegistryObject<RecipeSerializer<?>> CUTTER_S = RECIPE_SERIALIZERS.register("cutter", () -> WitherCutterRecipe.SERIALIZER);

	/** The global loot modifiers' serializers, each under the id its data file names as "type". */
	public static final DeferredRegister<GlobalLootModifierSerializer<?>> LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS, WitherUtils.MODID);

	public static final RegistryObject<GlobalLootModifierSerializer<?>> SKULL_LOOT = LOOT_MODIFIERS.register("skull_loot", SkullLootModifier.Serializer::new);
}
