// Stand-in for JEI's mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe: an anvil display (left input, right inputs, outputs).
package mezz.jei.api.recipe.vanilla;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IJeiAnvilRecipe {
	List<ItemStack> getLeftInputs();

	List<ItemStack> getRightInputs();

	List<ItemStack> getOutputs();
}
