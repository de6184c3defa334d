/*
 * Describes a one-ingredient anvil recipe: input slot 0 of an AnvilBlockEntity must fit the single
 * ingredient, and hitcounter and result are kept for the caller to read. SerializeAnvil builds it
 * from JSON or a network buffer and writes it back. Every path goes through the constructor, which
 * forces the list to exactly one entry.
 */
package geni.witherutils.common.block.anvil;

import com.google.gson.JsonObject;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.util.UtilRecipe;
import geni.witherutils.registry.RecipeRegistry;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AnvilRecipe implements Recipe<AnvilBlockEntity> {

    private final ResourceLocation id;
    private NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
    private final int hitcounter;
    private ItemStack result = ItemStack.f_41583_;

    /**
     * Changes the list it is given in place: an empty list gets Ingredient.f_43901_ appended, so
     * the recipe matches an empty slot. Any list that then has a size other than 1 throws, so
     * at(0) is always present afterwards.
     */
    public AnvilRecipe(ResourceLocation id, NonNullList<Ingredient> ingredientsIn, int hitcounterIn, ItemStack result) {
        this.id = id;
        this.ingredients = ingredientsIn;
        if (this.ingredients.size() == 0) {
            this.ingredients.add(Ingredient.f_43901_);
        }
        if (this.ingredients.size() != 1) {
            throw new IllegalArgumentException("Anvil recipe must have at most one ingredients");
        }
        this.hitcounter = hitcounterIn;
        this.result = result;
    }

    @Override
    public ItemStack m_5874_(AnvilBlockEntity inv) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts every width and height, since only slot 0 is ever checked.
        return true;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public boolean m_5818_(AnvilBlockEntity inv, Level worldIn) {
        // A ClassCastException inside the check is turned into no match.
        try {
            AnvilBlockEntity tile = inv;
            boolean match = matches(tile.getStackInputSlot(0), this.ingredients.get(0));
            return match;
        }
        catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * f_43901_ is compared by identity. That ingredient matches only an empty stack, and an empty
     * stack matches only that ingredient. Both other cases go to ing.test.
     */
    public boolean matches(ItemStack current, Ingredient ing) {
        if (ing == Ingredient.f_43901_) { return current.m_41619_(); }
        if (current.m_41619_()) { return ing == Ingredient.f_43901_; }

        return ing.test(current);
    }

    public ItemStack[] ingredientAt(int slot) {
        Ingredient ing = at(slot);
        return ing.m_43908_();
    }

    /**
     * Valid only for slot 0, since the constructor leaves exactly one ingredient.
     */
    public Ingredient at(int slot) {
        return this.ingredients.get(slot);
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }

    /**
     * Returns the first stack of the first ingredient that has any; if the single ingredient lists
     * none, the result is null.
     */
    public ItemStack getIngredient() {
        for (Ingredient ing : m_7527_()) {
            ItemStack[] ingstack = ing.m_43908_();
            for (ItemStack stack : ingstack) {
                return stack;
            }
        }
        return null;
    }

    @Override
    public ItemStack m_8043_() {
        // Hands out m_41777_ of the stored result rather than the field.
        return this.result.m_41777_();
    }

    public int getHitCounter() {
        return hitcounter;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeRegistry.ANVIL.get();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeRegistry.ANVIL_S.get();
    }

    public static class SerializeAnvil implements RecipeSerializer<AnvilRecipe> {

        @Override
        public AnvilRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            AnvilRecipe r = null;
            try {
                NonNullList<Ingredient> ingredient = UtilRecipe.getIngredientsArray(json);
                // A missing "hitcounter" or "result", or a failing ingredient read, lands in the
                // catch below, which logs and returns null.
                int hitcounter = json.get("hitcounter").getAsInt();
                ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
                r = new AnvilRecipe(recipeId, ingredient, hitcounter, result);
            }
            catch (Exception e) {
                WitherUtils.LOGGER.error("Error loading recipe " + recipeId, e);
            }
            return r;
        }

        @Nullable
        @Override
        public AnvilRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf) {
            // Reads the ingredient, the int and the stack in the same order that m_6178_ writes
            // them; changing one side alone desynchronises the buffer.
            NonNullList<Ingredient> ins = NonNullList.m_122779_();
            ins.add(Ingredient.m_43940_(buf));
            // The read runs through the constructor, so a one-entry list passes its size check.
            AnvilRecipe r = new AnvilRecipe(recipeId, ins, buf.readInt(), buf.m_130267_());
            return r;
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, AnvilRecipe recipe) {
            Ingredient zero = recipe.ingredients.get(0);
            zero.m_43923_(buf);
            buf.writeInt(recipe.hitcounter);
            // Writes the output of m_8043_, not the field, so the sent stack is the same m_41777_
            // result.
            buf.m_130055_(recipe.m_8043_());
        }
    }
}
