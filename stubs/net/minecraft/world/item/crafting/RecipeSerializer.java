// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeSerializer: holds only what this mod calls, and the vanilla crafting and smelting serializers the host registers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
	SimpleCookingSerializer f_44091_ = new SimpleCookingSerializer();
	ShapedRecipe.Serializer f_44076_ = new ShapedRecipe.Serializer();
	ShapelessRecipe.Serializer f_44077_ = new ShapelessRecipe.Serializer();

	T m_6729_(ResourceLocation id, JsonObject json);
	@Nullable T m_8005_(ResourceLocation id, FriendlyByteBuf buf);
	void m_6178_(FriendlyByteBuf buf, T recipe);
}
