/*
 * Supplies JEI with this mod's recipe views, found through the @JeiPlugin annotation. JEI calls
 * registerCategories, registerRecipeCatalysts and registerRecipes, and these three are tied
 * together by each category's ID constant. Every category added here gets a block or item as its
 * catalyst. Each category is filled with recipes read from the client level's recipe manager, plus
 * four armor-energy entries built by RecipeRegistryHelper.
 */
package geni.witherutils.plugin;

import geni.witherutils.common.item.crafting.WitherRecipeType;
import geni.witherutils.common.item.crafting.WitherCutterRecipeType;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ItemRegistry;

import java.util.Objects;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

	/**
	 * Returned by getPluginUid; JEI uses it to tell this plugin apart from others, so it should
	 * stay unique and unchanged.
	 */
	public static final ResourceLocation ID = new ResourceLocation("witherutils", "jei");

	@Override
	public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
		// noop
	}

	@Nonnull
	@Override
	public ResourceLocation getPluginUid() {
		return ID;
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registry) {

		// All four categories are given this one GUI helper instance.
		IGuiHelper guiHelper = registry.getJeiHelpers()
				.getGuiHelper();

		registry.addRecipeCategories(new AnvilRecipeCategory(guiHelper));
		registry.addRecipeCategories(new AlloyRecipeCategory(guiHelper));
		registry.addRecipeCategories(new CauldronRecipeCategory(guiHelper));
		registry.addRecipeCategories(new CutterRecipeCategory(guiHelper));
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// Each ID here matches a category added in registerCategories, one catalyst for each of
		// the four categories.
		registration.addRecipeCatalyst(new ItemStack(BlockRegistry.ANVIL.get()), AnvilRecipeCategory.ID);
		registration.addRecipeCatalyst(new ItemStack(BlockRegistry.ALLOYFURNACE.get()), AlloyRecipeCategory.ID);
		registration.addRecipeCatalyst(new ItemStack(BlockRegistry.CAULDRON.get()), CauldronRecipeCategory.ID);
		registration.addRecipeCatalyst(new ItemStack(ItemRegistry.CUTTER.get()), CutterRecipeCategory.ID);
	}

	@Override
	public void registerRecipes(IRecipeRegistration registry) {

		// requireNonNull throws at once if no client level is loaded, because the recipe manager
		// is taken from that level.
		ClientLevel world = Objects.requireNonNull(Minecraft.m_91087_().f_91073_);
		RecipeManager rm = world.m_7465_();

		// Recipe types map one to one onto the category IDs registered above, so a new type also
		// needs its own category and catalyst.
		registry.addRecipes(rm.m_44013_(WitherRecipeType.ANVIL), AnvilRecipeCategory.ID);
		registry.addRecipes(rm.m_44013_(WitherRecipeType.ALLOYFURNACE), AlloyRecipeCategory.ID);
		registry.addRecipes(rm.m_44013_(WitherRecipeType.CAULDRON), CauldronRecipeCategory.ID);
		registry.addRecipes(rm.m_44013_(WitherCutterRecipeType.CUTTER), CutterRecipeCategory.ID);

		// Each of the four steel armor pieces gets its own entry, paired with a fresh basic soul
		// bank stack built for that call.
		RecipeRegistryHelper.addArmorBasicEnergyRecipe(registry, ItemRegistry.STEELARMOR_HELMET.get().m_7968_(),
				ItemRegistry.SOULBANKBASIC.get().m_7968_());
		RecipeRegistryHelper.addArmorBasicEnergyRecipe(registry, ItemRegistry.STEELARMOR_CHEST.get().m_7968_(),
				ItemRegistry.SOULBANKBASIC.get().m_7968_());
		RecipeRegistryHelper.addArmorBasicEnergyRecipe(registry, ItemRegistry.STEELARMOR_LEGGINGS.get().m_7968_(),
				ItemRegistry.SOULBANKBASIC.get().m_7968_());
		RecipeRegistryHelper.addArmorBasicEnergyRecipe(registry, ItemRegistry.STEELARMOR_BOOTS.get().m_7968_(),
				ItemRegistry.SOULBANKBASIC.get().m_7968_());
	}

}
