// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeSerializer: holds only what this mod calls, and the vanilla smelting serializer the host registers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
	SimpleCookingSerializer f_44091_ = new SimpleCookingSerializer();

	T m_6729_(ResourceLocation id, JsonObject json);
	@Nullable T m_8005_(ResourceLocation id, FriendlyByteBuf buf);
	void m_6178_(FriendlyByteBuf buf, T recipe);
}
