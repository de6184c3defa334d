// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: holds only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeHooks {
	/** Uses the context's stack on the block (a BlockItem places itself). */
	public static InteractionResult onPlaceItemIntoWorld(UseOnContext context) {
		ItemStack stack = context.m_43722_();
		return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(context);
	}
}
