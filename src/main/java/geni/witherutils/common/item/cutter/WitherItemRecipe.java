/*
 * Abstract recipe base over a Container that holds only its id and gives fixed answers for the
 * result and size methods.
 */
package geni.witherutils.common.item.cutter;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;

public abstract class WitherItemRecipe implements Recipe<Container> {

    private final ResourceLocation id;

    protected WitherItemRecipe(ResourceLocation id) {
        this.id = id;
    }

    /**
     * Returns ItemStack.f_41583_ whatever the container holds, as m_8043_ also does; a subclass
     * overrides these to give a real result.
     */
    @Override
    public ItemStack m_5874_(Container inv) {
        return ItemStack.f_41583_;
    }

    /**
     * Accepts every width and height, zero included.
     */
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
