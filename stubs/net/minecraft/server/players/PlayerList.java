// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: holds only what this mod calls; finds a player in the server's levels.
package net.minecraft.server.players;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) { this.server = server; }

	@Nullable
	public ServerPlayer m_11259_(UUID uuid) {
		for (ServerLevel level : server.m_129785_())
			if (level.m_46003_(uuid) instanceof ServerPlayer player) return player;
		return null;
	}
}
