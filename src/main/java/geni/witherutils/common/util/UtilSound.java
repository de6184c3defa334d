package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class UtilSound {

	/**
	 * Plays the sound from the server at the centre of the block, so every nearby player hears it.
	 */
	public static void playSoundFromServer(ServerLevel level, BlockPos pos, SoundEvent sound) {
		level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
	}

	/**
	 * Plays the sound at the centre of the block at the given volume, for the players near it.
	 */
	public static void playSound(Level level, BlockPos pos, SoundEvent sound, float volume) {
		level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, SoundSource.BLOCKS, volume, 1.0F);
	}
}
