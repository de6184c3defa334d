package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class UtilSound {

	/**
	 * Plays the sound at the player at normal pitch.
	 */
	public static void playSound(Player player, SoundEvent sound, float volume) {
		player.m_5496_(sound, volume, 1.0F);
	}

	public static void playSound(Level level, BlockPos pos, SoundEvent sound, float volume) {
		level.m_5594_(null, pos, sound, SoundSource.BLOCKS, volume, 1.0F);
	}

	/**
	 * Sent from the server to that player only.
	 */
	public static void playSoundFromServer(ServerPlayer player, SoundEvent sound) {
		player.m_6330_(sound, SoundSource.PLAYERS, 1.0F, 1.0F);
	}

	/**
	 * Sent from the server to everyone near the block.
	 */
	public static void playSoundFromServer(Level level, BlockPos pos, SoundEvent sound) {
		if (!level.f_46443_)
			level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
	}

	/**
	 * A sound heard within range blocks of pos, quieter the farther away.
	 */
	public static void playFadingSound(Level level, BlockPos pos, SoundEvent sound, int range) {
		level.m_5594_(null, pos, sound, SoundSource.BLOCKS, Math.max(1, range) / 16.0F, 1.0F);
	}
}
