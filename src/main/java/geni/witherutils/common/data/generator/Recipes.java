/*
 * Registers five crafting recipes with the data generator's recipe consumer, each built, given a
 * "has_ingredient" inventory-change unlock criterion and saved through m_176498_. The hammer is
 * the one shaped recipe, made from tag ingredients so any wooden rod or iron ingot counts. The
 * other four are shapeless and each pairs the hammer with one material to give a plate or shards,
 * so the hammer recipe must stay for them to be reachable.
 */
package geni.witherutils.common.data.generator;

import geni.witherutils.registry.ItemRegistry;

import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;

public class Recipes extends RecipeProvider {
	
  public Recipes(DataGenerator generatorIn) {
    super(generatorIn);
  }

  @Override
  protected void m_176531_(Consumer<FinishedRecipe> consumer) {
	     
	  // The pattern puts one 'I' at the right end of each of the three rows and fills the middle
	  // row with 'S', so it needs three iron ingots and two rods; its unlock criterion watches for
	  // Items.f_42416_ rather than the hammer.
	  ShapedRecipeBuilder.m_126116_((ItemLike) ItemRegistry.HAMMER.get()).m_206416_('S', Tags.Items.RODS_WOODEN)
			.m_206416_('I', Tags.Items.INGOTS_IRON).m_126130_("  I").m_126130_("SSI").m_126130_("  I")
			.m_126132_("has_ingredient", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
			.m_176498_(consumer);
			
	  // Each plate or shard recipe below unlocks as soon as the player holds a hammer, not when
	  // they hold the material.
	  ShapelessRecipeBuilder.m_126189_((ItemLike) ItemRegistry.IRON_PLATE.get())
			.m_126209_((ItemLike) ItemRegistry.HAMMER.get()).m_206419_(Tags.Items.INGOTS_IRON)
			.m_126132_("has_ingredient", InventoryChangeTrigger.TriggerInstance.m_43199_((ItemLike) ItemRegistry.HAMMER.get()))
			.m_176498_(consumer);
			
	  ShapelessRecipeBuilder.m_126189_((ItemLike) ItemRegistry.COPPER_PLATE.get())
			.m_126209_((ItemLike) ItemRegistry.HAMMER.get()).m_206419_(Tags.Items.INGOTS_COPPER)
			.m_126132_("has_ingredient", InventoryChangeTrigger.TriggerInstance.m_43199_((ItemLike) ItemRegistry.HAMMER.get()))
			.m_176498_(consumer);
	  
	  // The only recipe with a count: one hammer plus one Items.f_42584_ yields four shards.
	  ShapelessRecipeBuilder.m_126191_((ItemLike) ItemRegistry.ENDERPSHARD.get(), 4)
			.m_126209_((ItemLike) ItemRegistry.HAMMER.get()).m_126209_(Items.f_42584_)
			.m_126132_("has_ingredient", InventoryChangeTrigger.TriggerInstance.m_43199_((ItemLike) ItemRegistry.HAMMER.get()))
			.m_176498_(consumer);
	  
	  ShapelessRecipeBuilder.m_126189_((ItemLike) ItemRegistry.LAPIS_PLATE.get())
			.m_126209_((ItemLike) ItemRegistry.HAMMER.get()).m_126209_(Blocks.f_50060_)
			.m_126132_("has_ingredient", InventoryChangeTrigger.TriggerInstance.m_43199_((ItemLike) ItemRegistry.HAMMER.get()))
			.m_176498_(consumer);
			
  }
}
