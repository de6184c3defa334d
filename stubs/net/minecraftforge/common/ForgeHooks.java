// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: holds only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.event.AnvilUpdateEvent;

public class ForgeHooks {
	/** Uses the context's stack on the block (a BlockItem places itself). */
	public static InteractionResult onPlaceItemIntoWorld(UseOnContext context) {
		ItemStack stack = context.m_43722_();
		return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(context);
	}

	/** Posts the AnvilUpdateEvent; false (the menu stops) when it is cancelled or gives an output, which then becomes the result with its cost and material cost. */
	public static boolean onAnvilChange(AnvilMenu container, ItemStack left, ItemStack right, Container outputSlot, String name, int baseCost, Player player) {
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name, baseCost);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		if (event.getOutput().m_41619_()) return true;
		outputSlot.m_6836_(0, event.getOutput());
		container.setMaximumCost(event.getCost());
		container.repairItemCountCost = event.getMaterialCost();
		return false;
	}
}
