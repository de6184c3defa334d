package geni.witherutils.common.item.wrench;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The two wrench members the conduit calls, until the wrench item (common.item.WrenchItem) is in
 * the build: whether a player holds a wrench, and the mode a wrench stack is set to ("mode" in
 * its tag, CONDUIT when unset).
 */
public class WrenchItem extends Item {

	public WrenchItem(Item.Properties properties) {
		super(properties);
	}

	public static boolean isHoldingWrench(Player player) {
		return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof WrenchItem || player.m_21120_(InteractionHand.OFF_HAND).m_41720_() instanceof WrenchItem;
	}

	public WrenchMode getWrenchMode(ItemStack stack) {
		int mode = stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_("mode");
		return WrenchMode.values()[Math.floorMod(mode, WrenchMode.values().length)];
	}
}
