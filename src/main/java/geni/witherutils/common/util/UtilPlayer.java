package geni.witherutils.common.util;

import net.minecraft.world.entity.player.Player;

/**
 * Player helpers.
 */
public class UtilPlayer {

	/**
	 * All the experience points the player holds: those of the levels reached plus the progress
	 * into the next one.
	 */
	public static double getExpTotal(Player player) {
		int level = player.f_36078_;
		double points;
		if (level <= 16)
			points = level * level + 6.0 * level;
		else if (level <= 31)
			points = 2.5 * level * level - 40.5 * level + 360.0;
		else
			points = 4.5 * level * level - 162.5 * level + 2220.0;
		return points + player.f_36080_ * player.m_36323_();
	}
}
