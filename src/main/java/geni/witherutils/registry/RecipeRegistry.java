package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The serializers of the mod's recipe JSON, each under the id its files name as "type".
 */
public class RecipeRegistry {

	public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, WitherUtils.MODID);

	public static final RegistryObject<RecipeSerializer<?>> ALLOYFURNACE_S = RECIPE_SERIALIZERS.register("alloyfurnace", () -> AlloyFurnaceRecipe.SERIALIZER);
}
