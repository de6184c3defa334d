// Stand-in for Minecraft's net.minecraft.data.recipes.FinishedRecipe: a recipe built by the data generator, as its id and JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
	JsonObject m_125966_();

	ResourceLocation m_6445_();
}
