// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: holds only what this mod calls; the items a player may not use again until the given tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Long> until = new HashMap<>();
	private long tick;

	public boolean m_41519_(Item item) { return until.getOrDefault(item, 0L) > tick; }

	/** The host's: puts the item on cooldown for the ticks. */
	public void m_41524_(Item item, int ticks) { until.put(item, tick + ticks); }

	/** The host's tick of the player's cooldowns. */
	public void tick() { tick++; }
}
