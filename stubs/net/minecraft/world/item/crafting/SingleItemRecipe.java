// Stand-in for Minecraft's net.minecraft.world.item.crafting.SingleItemRecipe: one ingredient in the container's first slot makes the result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Like vanilla, it keeps one ingredient and a result, returns a copy of the result on assembly and
 * fits any grid; unlike vanilla, nothing here returns the stored group.
 */
public abstract class SingleItemRecipe implements Recipe<Container> {
	protected final Ingredient f_44409_;
	protected final ItemStack f_44410_;
	protected final String f_44412_;
	private final RecipeType<?> type;
	private final RecipeSerializer<?> serializer;
	private final ResourceLocation id;

	public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
		this.type = type;
		this.serializer = serializer;
		this.id = id;
		this.f_44412_ = group;
		this.f_44409_ = ingredient;
		this.f_44410_ = result;
	}

	@Override public RecipeType<?> m_6671_() { return type; }
	@Override public RecipeSerializer<?> m_7707_() { return serializer; }
	@Override public ResourceLocation m_6423_() { return id; }
	@Override public ItemStack m_8043_() { return f_44410_; }
	@Override public NonNullList<Ingredient> m_7527_() { NonNullList<Ingredient> list = NonNullList.m_122779_(); list.add(f_44409_); return list; }
	@Override public boolean m_8004_(int width, int height) { return true; }
	@Override public ItemStack m_5874_(Container container) { return f_44410_.m_41777_(); }
}
