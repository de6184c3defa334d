package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class UtilSound {

	/**
	 * Plays the sound from the server at the centre of the block, so every nearby player hears it.
	 */
	public static void playSoundFromServer(ServerLevel level, BlockPos pos, SoundEvent sound) {
		level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
	}

	/**
	 * Plays the sound at the block so that it fades out at the given distance in blocks (a
	 * sound's volume of 1 carries 16 blocks).
	 */
	public static void playFadingSound(Level level, BlockPos pos, SoundEvent sound, int distance) {
		level.m_5594_(null, pos, sound, SoundSource.BLOCKS, distance / 16.0F, 1.0F);
	}
}
