// Stand-in for JEI's start-up: runs a mod's JEI plugin through its registration steps and keeps what it registered (categories, catalysts, recipes and each recipe's slots).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Fills four maps keyed by category id, in insertion order; layouts covers only registered
 * categories, and recipes filed under an id with no registered category are kept but never laid
 * out.
 */
public final class JeiHost {
	/** One laid-out slot of a recipe: its role and the stacks it shows. */
	public record Slot(RecipeIngredientRole role, List<ItemStack> stacks) {}

	public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	public final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();
	public final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
	/** The slots each recipe of a registered category laid out, in recipe order. */
	public final Map<ResourceLocation, List<List<Slot>>> layouts = new LinkedHashMap<>();

	private static final IGuiHelper GUI = new IGuiHelper() {
		@Override public IDrawable createBlankDrawable(int width, int height) { return new IDrawable() {}; }
		@Override public <V> IDrawable createDrawableIngredient(V ingredient) { return new IDrawable() {}; }
	};

	/** Runs the plugin as JEI does: categories, catalysts, recipes, then lays out every recipe of the plugin's categories. */
	public static JeiHost run(IModPlugin plugin) {
		JeiHost jei = new JeiHost();
		plugin.registerCategories(new IRecipeCategoryRegistration() {
			@Override public void addRecipeCategories(IRecipeCategory<?>... added) { for (IRecipeCategory<?> c : added) jei.categories.put(c.getUid(), c); }
			@Override public mezz.jei.api.helpers.IJeiHelpers getJeiHelpers() { return () -> GUI; }
		});
		plugin.registerRecipeCatalysts((stack, uids) -> { for (ResourceLocation uid : uids) jei.catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(stack); });
		plugin.registerRecipes(new IRecipeRegistration() {
			@Override public void addRecipes(Collection<?> list, ResourceLocation uid) { jei.recipes.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(list); }
			@Override public mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory getVanillaRecipeFactory() {
				return (left, right, outputs) -> new IJeiAnvilRecipe() {
					@Override public List<ItemStack> getLeftInputs() { return List.of(left); }
					@Override public List<ItemStack> getRightInputs() { return right; }
					@Override public List<ItemStack> getOutputs() { return outputs; }
				};
			}
		});
		// Passes null where JEI hands the plugin its runtime, so a plugin that uses the runtime
		// fails here.
		plugin.onRuntimeAvailable(null);
		jei.categories.forEach((uid, category) -> jei.layouts.put(uid, jei.layOut(category, jei.recipes.getOrDefault(uid, List.of()))));
		return jei;
	}

	@SuppressWarnings("unchecked")
	private <T> List<List<Slot>> layOut(IRecipeCategory<T> category, List<Object> list) {
		List<List<Slot>> all = new ArrayList<>();
		for (Object recipe : list) {
			List<Slot> slots = new ArrayList<>();
			IRecipeLayoutBuilder builder = (role, x, y) -> {
				Slot slot = new Slot(role, new ArrayList<>());
				slots.add(slot);
				return new IRecipeSlotBuilder() {
					@Override public IRecipeSlotBuilder addIngredients(net.minecraft.world.item.crafting.Ingredient ingredient) { slot.stacks().addAll(List.of(ingredient.m_43908_())); return this; }
					@Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { slot.stacks().add(stack); return this; }
				};
			};
			// Focuses are passed as null, where JEI gives a focus group.
			category.setRecipe(builder, (T) recipe, null);
			all.add(slots);
		}
		return all;
	}
}
