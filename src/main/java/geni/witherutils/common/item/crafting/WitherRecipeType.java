/*
 * Defines named recipe-type constants for the cauldron, alloy furnace and anvil, each a
 * WitherRecipeType typed to its recipe class over WitherBlockEntity. The private create factory is
 * the only way to make an instance. It stores the name and does no registration. toString adds a
 * prefix, so ANVIL prints as witherutils:anvil.
 */
package geni.witherutils.common.item.crafting;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.block.anvil.WitherAnvilRecipe;
import geni.witherutils.common.block.cauldron.CauldronRecipe;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceRecipe;

import net.minecraft.world.item.crafting.RecipeType;

public class WitherRecipeType<RECIPE_TYPE extends WitherRecipe> implements RecipeType<RECIPE_TYPE> {

    public static final WitherRecipeType<CauldronRecipe<WitherBlockEntity>> CAULDRON = create("cauldron");
    public static final WitherRecipeType<AlloyFurnaceRecipe<WitherBlockEntity>> ALLOYFURNACE = create("alloyfurnace");
    public static final WitherRecipeType<WitherAnvilRecipe<WitherBlockEntity>> ANVIL = create("anvil");
    /** The wither anvil's recipes: the same type as ANVIL, under the name the anvil reads. */
    public static final WitherRecipeType<WitherAnvilRecipe<WitherBlockEntity>> WITHERANVIL = ANVIL;

    private String registryName;

    /**
     * RECIPE_TYPE is inferred from each constant's declared field type. The name is stored only
     * for toString to use.
     */
    private static <RECIPE_TYPE extends WitherRecipe> WitherRecipeType<RECIPE_TYPE> create(String name) {
        WitherRecipeType<RECIPE_TYPE> type = new WitherRecipeType<>(name);

        return type;
    }

    private WitherRecipeType(String name) {
        this.registryName = name;
    }

    @Override
    public String toString() {
        return "witherutils:" + registryName;
    }
}
