package geni.witherutils.common.item.crafting;

import geni.witherutils.common.base.WitherBlockEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * The base of the mod's machine recipes: matched against the machine's block entity, whose
 * slots it reads through the vanilla Container view.
 */
public abstract class WitherRecipe implements Recipe<WitherBlockEntity> {

    private final ResourceLocation id;

    protected WitherRecipe(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ItemStack m_5874_(WitherBlockEntity inv) {
        return m_8043_().m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return null;
    }
}
