package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
	 * Plays the sound from the server at the player's position.
	 */
	public static void playSoundFromServer(ServerPlayer player, SoundEvent sound) {
		player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
	}
}
