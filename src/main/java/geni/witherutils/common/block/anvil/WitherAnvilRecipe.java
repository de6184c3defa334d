/*
 * Defines an anvil recipe made of one ingredient, a required hit count and a result, plus the
 * serializer that builds it from JSON and sends it over the network. Matching reads the first slot
 * of the anvil block entity, and the EMPTY ingredient matches only an empty slot. The block entity
 * finds these recipes by the anvil recipe type, then reads the hit count and a copy of the result
 * when it crafts. The JSON reader logs any error and returns null. The network reader and writer
 * handle the ingredient, then the hit count as an int, then the result stack, in that order.
 */
package geni.witherutils.common.block.anvil;

import com.google.gson.JsonObject;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.item.crafting.WitherRecipe;
import geni.witherutils.common.item.crafting.WitherRecipeType;
import geni.witherutils.common.util.UtilRecipe;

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
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * The type parameter named WitherBlockEntity is an unbounded type variable, not the block entity
 * class, which is why the class is written with its full package name below.
 */
public class WitherAnvilRecipe<WitherBlockEntity> extends WitherRecipe {

    private NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
    private final int hitcounter;
    private ItemStack result = ItemStack.f_41583_;

    public WitherAnvilRecipe(ResourceLocation id, NonNullList<Ingredient> ingredientsIn, int hitcounterIn,
                             ItemStack result) {
        super(id);
        this.ingredients = ingredientsIn;
        // An empty list becomes a single EMPTY ingredient, and the caller's list is changed in
        // place; any list not then of size 1 is rejected, so exactly one ingredient is stored.
        if (ingredients.size() == 0) {
            ingredients.add(Ingredient.f_43901_);
        }
        if (ingredients.size() != 1) {
            throw new IllegalArgumentException("Anvil recipe must have at most one ingredients");
        }
        this.hitcounter = hitcounterIn;
        this.result = result;
    }

    //checks the anvil's input slot against this recipe's ingredient
    @Override
    public boolean m_5818_(geni.witherutils.common.base.WitherBlockEntity inv, Level worldIn) {
        try {
            // Any other container type throws ClassCastException here and simply does not match.
            WitherAnvilBlockEntity tile = (WitherAnvilBlockEntity) inv;
            boolean matchIN = matches(tile.getStackInputSlot(0), ingredients.get(0));
            return matchIN;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Example: EMPTY with an empty stack gives true, and EMPTY with any item gives false. A real
     * ingredient with an empty stack reaches the second check, where ing cannot be EMPTY, so it
     * gives false. Otherwise Ingredient.test decides.
     */
    public boolean matches(ItemStack current, Ingredient ing) {
        //needed to account for the EMPTY INGREDIENT CASE, be a match when empty
        if (ing == Ingredient.f_43901_) {
            //special case for EMPTY INGRED, if stack is empty then its a match
            return current.m_41619_();
        }
        //if not the above then ingred cant be empty, and stack cant be either
        if (current.m_41619_()) {
            //stack cant be empty here
            return ing == Ingredient.f_43901_;
        }
        return ing.test(current);
    }


    /**
     * Returns every stack the ingredient at that index can match; only index 0 is valid, since the
     * constructor keeps exactly one ingredient.
     */
    public ItemStack[] ingredientAt(int slot) {
        Ingredient ing = ingredients.get(slot);
        return ing.m_43908_();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }

    /**
     * Returns the first stack listed by the first ingredient, or null when it lists none; the
     * inner loop exits at its first element.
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
        // A copy is returned so that inserting it into the anvil slot cannot change the recipe's
        // stored result.
        return result.m_41777_();
    }

    public int getHitCounter() {
        return hitcounter;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return WitherRecipeType.WITHERANVIL;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    /**
     * A single shared instance, registered under witherutils:witheranvil by its constructor.
     */
    public static final WitherAnvilRecipe.SerializeAnvil SERIALIZER = new SerializeAnvil();

    public static class SerializeAnvil extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<WitherAnvilRecipe<? extends geni.witherutils.common.base.WitherBlockEntity>> {

        SerializeAnvil() {
            this.setRegistryName(new ResourceLocation("witherutils", "witheranvil"));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public WitherAnvilRecipe<? extends geni.witherutils.common.base.WitherBlockEntity> m_6729_(ResourceLocation recipeId, JsonObject json) {
            WitherAnvilRecipe r = null;
            try {
                NonNullList<Ingredient> ingredient = UtilRecipe.getIngredientsArray(json);
                // A missing hitcounter key makes json.get return null, which throws inside the
                // try, so the error is logged and null is returned.
                int hitcounter = json.get("hitcounter").getAsInt();

                ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));

                r = new WitherAnvilRecipe(recipeId, ingredient, hitcounter, result);
            } catch (Exception e) {
                WitherUtils.LOGGER.error("Error loading recipe " + recipeId, e);
            }
            return r;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public WitherAnvilRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Reads exactly one ingredient, matching the writer, which sends only index 0; the
            // three reads must stay in the writer's order.
            NonNullList<Ingredient> ins = NonNullList.m_122779_();
            ins.add(Ingredient.m_43940_(buffer));
            WitherAnvilRecipe r = new WitherAnvilRecipe(recipeId, ins, buffer.readInt(), buffer.m_130267_());
            return r;
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, WitherAnvilRecipe recipe) {
            Ingredient zero = (Ingredient) recipe.ingredients.get(0);
            zero.m_43923_(buffer);
            buffer.writeInt(recipe.hitcounter);
            buffer.m_130055_(recipe.m_8043_());

        }
    }
}
