/*
 * Defines a cauldron recipe and its serializer. The recipe holds one ingredient with a required
 * item count, an optional fluid with its own amount, a duration and a result, and it matches a
 * CauldronBlockEntity whose slot 0 and tank fit. The serializer builds recipes from datapack JSON.
 * It also writes and reads them over the network in one fixed field order, so the two stream
 * methods must change together.
 */
package geni.witherutils.common.block.cauldron;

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
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A cauldron recipe: "amount" items of the ingredient in the cauldron's slot 0, over the fluid in
 * its tank, are worked for "duration" ticks into the result. The type parameter named
 * WitherBlockEntity hides the class of that name, as in the anvil recipe.
 */
public class CauldronRecipe<WitherBlockEntity> extends WitherRecipe {

    /**
     * Holds exactly one entry, added in the constructor; the match test and the network writer
     * both read index 0.
     */
    private final NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
    private final int amount;
    private final FluidStack fluid;
    private final int duration;
    private final ItemStack result;

    public CauldronRecipe(ResourceLocation id, Ingredient ingredient, int amount, FluidStack fluid, int duration, ItemStack result) {
        super(id);
        // Zero or negative values throw here, so a JSON entry with "amount": 0 ends in the
        // serializer's catch and loads as null rather than as a recipe.
        if (amount < 1 || duration < 1) {
            throw new IllegalArgumentException("Cauldron recipe needs an amount and a duration of at least one");
        }
        this.ingredients.add(ingredient);
        this.amount = amount;
        this.fluid = fluid;
        this.duration = duration;
        this.result = result;
    }

    /**
     * Slot 0 holds the ingredient (any count: the cauldron waits for the amount) and the tank
     * holds the recipe's fluid.
     */
    @Override
    public boolean m_5818_(geni.witherutils.common.base.WitherBlockEntity inv, Level worldIn) {
        // Any other container, such as another machine's block entity, never matches.
        if (!(inv instanceof CauldronBlockEntity cauldron))
            return false;
        ItemStack stack = cauldron.getItemHandler().getStackInSlot(0);
        return !stack.m_41619_() && ingredients.get(0).test(stack) && matchesFluid(cauldron.getFluidTank().getFluid());
    }

    public boolean matchesFluid(FluidStack inTank) {
        // An empty recipe fluid accepts any tank, even an empty one. Otherwise the tank needs the
        // same fluid and at least the recipe amount, so a 1000 mB water recipe fails with 500 mB
        // of water and passes with 1500.
        return fluid.isEmpty() || (inTank.isFluidEqual(fluid) && inTank.getAmount() >= fluid.getAmount());
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public ItemStack m_8043_() {
        return result.m_41777_();
    }

    public int getAmount() {
        return amount;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return WitherRecipeType.CAULDRON;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    public static final CauldronRecipe.SerializeCauldron SERIALIZER = new SerializeCauldron();

    /**
     * JSON: "ingredient", "amount", optional "fluid" ({"fluid": id, "amount": mB}), "duration"
     * (default 100) and "result".
     */
    public static class SerializeCauldron implements RecipeSerializer<CauldronRecipe<? extends geni.witherutils.common.base.WitherBlockEntity>> {

        @SuppressWarnings({"rawtypes"})
        @Override
        public CauldronRecipe<? extends geni.witherutils.common.base.WitherBlockEntity> m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Stays null when any step throws; the error is logged and the null is returned as the
            // loaded recipe.
            CauldronRecipe r = null;
            try {
                Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
                FluidStack fluid = FluidStack.EMPTY;
                if (json.has("fluid")) {
                    JsonObject f = GsonHelper.m_13930_(json, "fluid");
                    // The id is looked up in Forge's fluid registry, and a null lookup throws, so
                    // the recipe is dropped rather than built without a fluid.
                    Fluid type = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(GsonHelper.m_13906_(f, "fluid")));
                    if (type == null)
                        throw new IllegalArgumentException("Unknown fluid " + f.get("fluid"));
                    fluid = new FluidStack(type, GsonHelper.m_13927_(f, "amount"));
                }
                // A missing "duration" key gives 100 ticks.
                int duration = json.has("duration") ? GsonHelper.m_13927_(json, "duration") : 100;
                ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
                r = new CauldronRecipe(recipeId, ingredient, GsonHelper.m_13927_(json, "amount"), fluid, duration, result);
            } catch (Exception e) {
                WitherUtils.LOGGER.error("Error loading recipe " + recipeId, e);
            }
            return r;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public CauldronRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            int amount = buffer.readInt();
            // An empty id string stands for no fluid, and then no amount follows in the buffer,
            // mirroring the writer.
            String fluidId = buffer.m_130277_();
            FluidStack fluid = fluidId.isEmpty() ? FluidStack.EMPTY : new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(fluidId)), buffer.readInt());
            // Duration and then the result are read after the fluid, in the same order m_6178_
            // writes them.
            return new CauldronRecipe(recipeId, ingredient, amount, fluid, buffer.readInt(), buffer.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, CauldronRecipe<? extends geni.witherutils.common.base.WitherBlockEntity> recipe) {
            recipe.ingredients.get(0).m_43923_(buffer);
            buffer.writeInt(recipe.amount);
            // An empty fluid is written as the empty string and its amount is skipped; this is how
            // m_8005_ tells the two cases apart.
            buffer.m_130070_(recipe.fluid.isEmpty() ? "" : String.valueOf(ForgeRegistries.FLUIDS.getKey(recipe.fluid.getFluid())));
            if (!recipe.fluid.isEmpty())
                buffer.writeInt(recipe.fluid.getAmount());
            buffer.writeInt(recipe.duration);
            buffer.m_130055_(recipe.result);
        }
    }
}
