// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: holds only what this mod calls (no pathfinding: a move request is refused).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
	private boolean canFloat;

	public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
	public boolean m_5624_(Entity entity, double speed) { return false; }
	public boolean m_26519_(double x, double y, double z, double speed) { return false; }
}
