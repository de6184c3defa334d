/*
 * Registers recipe types under a bare key and offers a default check. The check returns the given
 * recipe, cast to T, when its m_5818_ test passes for an inventory and level, and empty otherwise.
 */
package geni.witherutils.common.item.crafting;

import geni.witherutils.common.item.cutter.WitherCutterRecipe;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public interface WitherCutterRecipeType<T extends Recipe<?>> {

    /**
     * Created when the interface is first initialized; WitherCutterRecipe passes it to its
     * superclass and also returns it from m_6671_.
     */
    RecipeType<WitherCutterRecipe> CUTTER = register("cutter");

    static <T extends Recipe<?>> RecipeType<T> register(final String key) {

        // The anonymous RecipeType holds no state; its toString yields the key as given, so CUTTER
        // prints as cutter.
        return Registry.m_122965_(Registry.f_122864_, new ResourceLocation(key), new RecipeType<T>() {

            @Override
            public String toString() {

                return key;
            }
        });
    }

    default <C extends Inventory> Optional<T> matches(Recipe<C> recipe, Level worldIn, C inv) {

        return recipe.m_5818_(inv, worldIn) ? Optional.of((T) recipe) : Optional.empty();
    }

}
