// Stand-in for Minecraft's net.minecraft.server.level.ChunkMap: holds only what this mod calls (every player of the level sees every chunk).
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
	private final ServerLevel level;

	ChunkMap(ServerLevel level) { this.level = level; }

	public List<ServerPlayer> m_183262_(ChunkPos pos, boolean boundaryOnly) {
		return level.m_6907_().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}
}
