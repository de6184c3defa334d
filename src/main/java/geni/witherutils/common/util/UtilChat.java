package geni.witherutils.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.chat.TranslatableComponent;

public class UtilChat {

	/**
	 * Shows the message on the player's action bar.
	 */
	public static void sendStatusMessage(Player player, Component message) {
		player.m_5661_(message, true);
	}

	/**
	 * The text of a language key.
	 */
	public static String lang(String key) {
		return new TranslatableComponent(key).getString();
	}
}
