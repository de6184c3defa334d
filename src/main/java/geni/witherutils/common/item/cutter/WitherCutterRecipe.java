/*
 * Defines the cutter's single-input recipe, how it is read from JSON and sent over the network,
 * and a static list of recipes loaded from JSON. The JSON path of the serializer builds the recipe
 * and adds it to RECIPES, while the network read path builds one without adding it. A recipe
 * matches when its one ingredient accepts the item in slot 0 of the given container.
 */
package geni.witherutils.common.item.cutter;

import com.google.gson.JsonObject;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.item.crafting.WitherCutterRecipeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistryEntry;

@SuppressWarnings("deprecation")
public class WitherCutterRecipe extends SingleItemRecipe {

    /**
     * Shared by all instances and changed only through addRecipe; hashes tracks which ids it
     * already holds.
     */
    public static List<WitherCutterRecipe> RECIPES = new ArrayList<WitherCutterRecipe>();

    private ItemStack result = ItemStack.f_41583_;
    /**
     * Holds exactly the one ingredient given to the constructor, so 0 is the only index
     * ingredientAt can read.
     */
    private NonNullList<Ingredient> ingredients = NonNullList.m_122779_();

    private WitherCutterRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {

        // The result is also kept in this class's own field, which m_8043_ and the network write
        // read. The ingredient list backs m_7527_.
        super(WitherCutterRecipeType.CUTTER, SERIALIZER, id, group, ingredient, result);
        this.result = result;
        this.ingredients.add(ingredient);
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {

        return ingredients;
    }

    public ItemStack[] ingredientAt(int slot) {

        Ingredient ing = this.ingredients.get(slot);
        return ing.m_43908_();
    }

    @Override
    public ItemStack m_8043_() {

        return result.m_41777_();
    }

    @Override
    public RecipeType<?> m_6671_() {

        return WitherCutterRecipeType.CUTTER;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {

        return SERIALIZER;
    }

    public static final SerializeCutter SERIALIZER = new SerializeCutter();

    public static class SerializeCutter extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<WitherCutterRecipe> {

        SerializeCutter() {

            this.setRegistryName(new ResourceLocation("witherutils", "cutter"));
        }

        @Override
        public WitherCutterRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {

            // Stays null when any step below throws, so a malformed recipe is logged and null is
            // returned instead of the exception propagating.
            WitherCutterRecipe recipe = null;

            try {
                String group = GsonHelper.m_13851_(json, "group", "");
                Ingredient ingredient;

                // Both branches parse the same "ingredient" key with Ingredient.m_43917_; m_13885_
                // only decides which GsonHelper accessor reads it.
                if (GsonHelper.m_13885_(json, "ingredient")) {
                    ingredient = Ingredient.m_43917_(GsonHelper.m_13933_(json, "ingredient"));
                }
                else {
                    ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
                }

                // The result comes as an item id string plus a separate integer count; for
                // example, "count": 2 gives a stack of two of the named item.
                String resultName = GsonHelper.m_13906_(json, "result");
                int count = GsonHelper.m_13927_(json, "count");
                ItemStack stack = new ItemStack(Registry.f_122827_.m_7745_(new ResourceLocation(resultName)), count);
                recipe = new WitherCutterRecipe(recipeId, group, ingredient, stack);
                // Only JSON-loaded recipes reach RECIPES. A duplicate id is logged and replaces
                // the earlier entry.
                WitherCutterRecipe.addRecipe(recipe);
            }
            catch (Exception e) {
                WitherUtils.LOGGER.error("Error loading recipe" + recipeId, e);
            }

            return recipe;
        }

        @Override
        public WitherCutterRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {

            // Reads group, ingredient and result in the same order that m_6178_ writes them; the
            // two must stay in step or the buffer is misread.
            String group = buffer.m_130277_();
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack result = buffer.m_130267_();
            return new WitherCutterRecipe(recipeId, group, ingredient, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, WitherCutterRecipe recipe) {

            buffer.m_130070_(recipe.f_44412_);
            recipe.f_44409_.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
        }

    }

    @Override
    public boolean m_5818_(Container inv, Level worldIn) {

        // Only slot 0 of the container is tested, against the ingredient held by the superclass.
        return this.f_44409_.test(inv.m_8020_(0));
    }

    public ItemStack getIcon() {

        return new ItemStack(Blocks.f_50487_);
    }

    private static void initAllRecipes() {
    }

    private static Set<String> hashes = new HashSet<>();

    private static void addRecipe(WitherCutterRecipe r) {

        ResourceLocation id = r.m_6423_();

        // A repeated id is reported and replaces the earlier entry, so RECIPES holds one entry
        // per id.
        if (hashes.contains(id.toString())) {
            WitherUtils.LOGGER.error("Duplicate cutter recipe id " + id.toString());
            RECIPES.removeIf(old -> old.m_6423_().equals(id));
        }

        RECIPES.add(r);
        // The id is recorded after the add, so the next recipe with this id takes the duplicate
        // branch above.
        hashes.add(id.toString());
    }
}
