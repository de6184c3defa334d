// Stand-in for JEI's mezz.jei.api.registration.IRecipeCatalystRegistration: holds only what this mod calls.
package mezz.jei.api.registration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
	void addRecipeCatalyst(ItemStack ingredient, ResourceLocation... recipeCategoryUids);
}
