// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: holds only what this mod calls, and the levels the host made.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList players = new PlayerList(this);

	/** The integrated server's owner, whose name the stand-in's client plays under. */
	public String singleplayerName = "Player";

	public ServerAdvancementManager m_129889_() { return advancements; }
	public String m_129791_() { return singleplayerName; }
	public PlayerList m_6846_() { return players; }
	public Iterable<ServerLevel> m_129785_() { return levels.values(); }

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.computeIfAbsent(dimension, key -> new ServerLevel(this, key));
	}
}
