package geni.witherutils.common.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.crafting.Ingredient;

public class UtilRecipe {

	/**
	 * The recipe's "ingredients" array, each entry read as an ingredient; a missing array gives an
	 * empty list.
	 */
	public static NonNullList<Ingredient> getIngredientsArray(JsonObject json) {
		NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
		if (!json.has("ingredients"))
			return ingredients;
		JsonArray array = GsonHelper.m_13933_(json, "ingredients");
		for (int i = 0; i < array.size(); i++)
			ingredients.add(Ingredient.m_43917_(array.get(i)));
		return ingredients;
	}
}
