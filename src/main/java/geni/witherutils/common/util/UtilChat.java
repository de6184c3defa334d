package geni.witherutils.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;

/**
 * Helpers for text shown to players.
 */
public class UtilChat {

	/**
	 * The text of a language key.
	 */
	public static String lang(String key) {
		return new TranslatableComponent(key).getString();
	}

	/**
	 * A message above the hotbar of that player.
	 */
	public static void sendStatusMessage(Player player, Component message) {
		player.m_5661_(message, true);
	}
}
