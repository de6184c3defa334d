package geni.witherutils.common.base;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Shared tooltip lines of the mod's items.
 */
public class WitherTooltips {

	public static class Tooltip {

		/**
		 * Adds the "<description id>.desc" line when showDescription is set.
		 */
		public static void addInformation(ItemStack stack, Level world, List<Component> list, TooltipFlag flag, boolean showDescription) {
			if (showDescription) {
				list.add(new TranslatableComponent(stack.m_41720_().m_5524_() + ".desc").m_130940_(ChatFormatting.LIGHT_PURPLE));
			}
		}
	}
}
