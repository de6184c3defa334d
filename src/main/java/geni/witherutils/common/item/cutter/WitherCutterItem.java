/*
 * Turns a use of this item into opening the cutter menu, which happens only on the server for a
 * server player; the client just returns a result.
 */
package geni.witherutils.common.item.cutter;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * The hand cutter: using it opens the cutter menu.
 */
public class WitherCutterItem extends Item {

	public WitherCutterItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// The menu is opened on the server so it can be sent to that player; the client side does
		// nothing here.
		if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer)
			NetworkHooks.openGui(serverPlayer, new WitherCutterContainerProvider());
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
	}
}
