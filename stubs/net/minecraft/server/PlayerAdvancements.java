// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements: keeps the criteria awarded to its player.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private ServerPlayer player;
	public final Set<String> awarded = new HashSet<>();

	public PlayerAdvancements(ServerPlayer player) { this.player = player; }

	public void m_135979_(ServerPlayer player) { this.player = player; }

	public boolean m_135988_(Advancement advancement, String criterion) {
		// Any criterion name is recorded; Minecraft rejects unknown criteria.
		return awarded.add(advancement.m_138327_() + "#" + criterion);
	}
}
