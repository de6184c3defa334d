/*
 * Base item whose tooltip lines all come from the shared WitherTooltips helper.
 */
package geni.witherutils.common.base;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A mod specific implementation of {@link Item}
 * @category Base Class
 */
public class WitherItem extends Item {

	public WitherItem(Item.Properties properties) {
		super(properties);
	}
	
	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> list,  TooltipFlag flag){
		// The tooltip is filled by WitherTooltips.Tooltip.addInformation, called with true as its
		// last argument.
		WitherTooltips.Tooltip.addInformation(stack, world, list, flag, true);
	}
	
}
