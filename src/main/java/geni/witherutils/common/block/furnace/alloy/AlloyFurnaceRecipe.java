/*
 * Defines the alloy recipe and its serializer: JSON or network data become a recipe whose
 * ingredient list is padded to three entries. Matching pairs those three entries with the
 * furnace's three input stacks through a backtracking search, so the inputs may be in any order.
 * Because padding fills missing ingredients, a two-ingredient recipe needs exactly one empty input
 * slot. The serializer writes all three padded entries and the result, and reads back exactly
 * three, so the network form always has the same length.
 */
package geni.witherutils.common.block.furnace.alloy;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.item.crafting.WitherRecipe;
import geni.witherutils.common.item.crafting.WitherRecipeType;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * An alloy: up to three ingredients in the alloy furnace's input slots 0-2, in any order, become
 * the result. Empty input slots must be matched by the missing ingredients.
 * The type parameter named WitherBlockEntity hides the class of that name, as in the anvil recipe.
 */
public class AlloyFurnaceRecipe<WitherBlockEntity> extends WitherRecipe {

    public static final int INPUTS = 3;

    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public AlloyFurnaceRecipe(ResourceLocation id, NonNullList<Ingredient> ingredientsIn, ItemStack result) {
        super(id);
        // An empty list or more than three ingredients throws; the JSON reader catches this, logs
        // it and returns null.
        if (ingredientsIn.isEmpty() || ingredientsIn.size() > INPUTS) {
            throw new IllegalArgumentException("Alloy recipe must have one to three ingredients");
        }
        // Example: ingredients [A, B] become [A, B, pad]. The pad only fits an empty slot, so
        // inputs A, B and any third item do not match.
        this.ingredients = NonNullList.m_122780_(INPUTS, Ingredient.f_43901_);
        for (int i = 0; i < ingredientsIn.size(); i++)
            this.ingredients.set(i, ingredientsIn.get(i));
        this.result = result;
    }

    @Override
    public boolean m_5818_(geni.witherutils.common.base.WitherBlockEntity inv, Level worldIn) {
        // Only input slots 0-2 are read; the output and soul bank slots never take part in
        // matching.
        ItemStack[] stacks = new ItemStack[INPUTS];
        for (int i = 0; i < INPUTS; i++)
            stacks[i] = inv.m_8020_(i);
        return matches(stacks, 0, new boolean[INPUTS]);
    }

    /**
     * Ingredient index by index, tries every free slot; an empty ingredient takes an empty slot.
     */
    private boolean matches(ItemStack[] stacks, int index, boolean[] used) {
        // Reaching index 3 means every ingredient has claimed its own slot.
        if (index == INPUTS)
            return true;
        Ingredient ing = ingredients.get(index);
        for (int slot = 0; slot < INPUTS; slot++) {
            if (used[slot])
                continue;
            // A padding entry claims only an empty stack, and a real ingredient only a non-empty
            // stack it accepts, so an extra item in a slot can never be left over.
            boolean fits = ing.m_43947_() ? stacks[slot].m_41619_() : !stacks[slot].m_41619_() && ing.test(stacks[slot]);
            if (fits) {
                used[slot] = true;
                // If the remaining ingredients cannot be placed, the slot is released and the next
                // one is tried. This undoes a broad ingredient taking a stack that a later,
                // narrower ingredient needs.
                if (matches(stacks, index + 1, used))
                    return true;
                used[slot] = false;
            }
        }
        return false;
    }

    /**
     * Indexes the padded list, so slot must be 0-2.
     */
    public ItemStack[] ingredientAt(int slot) {
        return ingredients.get(slot).m_43908_();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public ItemStack m_8043_() {
        return result.m_41777_();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return WitherRecipeType.ALLOYFURNACE;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    public static final AlloyFurnaceRecipe.SerializeAlloyFurnace SERIALIZER = new SerializeAlloyFurnace();

    /**
     * JSON: "ingredients" (one to three ingredients) and "result" ({"item", "count"}).
     */
    public static class SerializeAlloyFurnace implements RecipeSerializer<AlloyFurnaceRecipe<? extends geni.witherutils.common.base.WitherBlockEntity>> {

        @SuppressWarnings({"rawtypes"})
        @Override
        public AlloyFurnaceRecipe<? extends geni.witherutils.common.base.WitherBlockEntity> m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Stays null if anything below throws, so a malformed recipe is logged and null is
            // returned.
            AlloyFurnaceRecipe r = null;
            try {
                NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
                JsonArray array = GsonHelper.m_13933_(json, "ingredients");
                for (int i = 0; i < array.size(); i++)
                    ingredients.add(Ingredient.m_43917_(array.get(i)));
                ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
                r = new AlloyFurnaceRecipe(recipeId, ingredients, result);
            } catch (Exception e) {
                WitherUtils.LOGGER.error("Error loading recipe " + recipeId, e);
            }
            return r;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public AlloyFurnaceRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            NonNullList<Ingredient> ins = NonNullList.m_122779_();
            // Always reads three ingredients, matching the padded list the writer sends. Three is
            // within the constructor's range, so it keeps them all.
            for (int i = 0; i < INPUTS; i++)
                ins.add(Ingredient.m_43940_(buffer));
            return new AlloyFurnaceRecipe(recipeId, ins, buffer.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, AlloyFurnaceRecipe<? extends geni.witherutils.common.base.WitherBlockEntity> recipe) {
            // Writes all three entries, padding included, before the result; the reader depends on
            // this order.
            for (Ingredient ing : recipe.ingredients)
                ing.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
        }
    }
}
