// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: per-item cooldowns of a player, counted in the player's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> ends = new HashMap<>();
	private int tick;

	public boolean m_41519_(Item item) { return ends.getOrDefault(item, 0) > tick; }

	public void m_41524_(Item item, int ticks) { ends.put(item, tick + ticks); }

	/** One tick of the owning player. */
	public void m_41518_() { tick++; }
}
