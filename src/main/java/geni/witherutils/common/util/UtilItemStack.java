package geni.witherutils.common.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class UtilItemStack {

	/**
	 * Wears a damageable stack by one point, breaking it at its maximum; a creative player's stack
	 * takes no wear. The damage value is set directly, so item damage hooks are not called again.
	 */
	public static void damageItem(LivingEntity entity, ItemStack stack) {
		if ((entity instanceof Player player && player.m_7500_()) || stack.m_41776_() <= 0)
			return;
		stack.m_41721_(stack.m_41773_() + 1);
		if (stack.m_41773_() >= stack.m_41776_())
			stack.m_41774_(1);
	}
}
