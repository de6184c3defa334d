/*
 * Registers the cutter recipe type when the interface is first initialised, and offers a helper
 * that tests one recipe against an inventory.
 */
package geni.witherutils.common.item.cutter;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public interface WURecipeType<T extends Recipe<?>> {

    public static RecipeType<CutterRecipe> CUTTER = register("cutter");

    /**
     * Hands an anonymous RecipeType to Registry.m_122965_ under new ResourceLocation(key); its
     * toString gives the bare key, such as cutter.
     */
    static <T extends Recipe<?>> RecipeType<T> register(final String key) {
        return Registry.m_122965_(Registry.f_122864_, new ResourceLocation(key), new RecipeType<T>() {
            @Override
            public String toString() {
            	return key;
            }
        });
    }

    /**
     * Returns the recipe cast to T when m_5818_ accepts inv in worldIn, and empty otherwise.
     */
    default <C extends Inventory> Optional<T> matches(Recipe<C> recipe, Level worldIn, C inv) {
        return recipe.m_5818_(inv, worldIn) ? Optional.of((T) recipe) : Optional.empty();
    }
}
