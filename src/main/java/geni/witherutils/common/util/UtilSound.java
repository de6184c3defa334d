package geni.witherutils.common.util;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class UtilSound {

	/**
	 * Plays the sound at the player at normal pitch.
	 */
	public static void playSound(Player player, SoundEvent sound, float volume) {
		player.m_5496_(sound, volume, 1.0F);
	}
}
