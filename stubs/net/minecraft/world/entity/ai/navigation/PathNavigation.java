// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: holds only what this mod calls (no pathfinding: paths are never found).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	@Nullable protected Path f_26496_;
	protected NodeEvaluator f_26508_;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	@Nullable protected PathFinder m_5532_(int maxVisitedNodes) { return null; }
	public void m_7638_() {}
	protected void m_7636_() {}
	protected boolean m_183431_(Vec3 from, Vec3 to) { return false; }
	protected boolean m_7632_() { return false; }
	protected Vec3 m_7475_() { return f_26494_.m_20182_(); }
	protected void m_6481_(Vec3 pos) {}
	/**
	 * Moving never starts in this stub: both forms answer false, while the game builds a path and
	 * answers whether one was set.
	 */
	public boolean m_26519_(double x, double y, double z, double speed) { return false; }
	public boolean m_5624_(Entity entity, double speed) { return false; }
	public void m_26569_() { f_26496_ = null; }
	@Nullable public Path m_26570_() { return f_26496_; }
	public boolean m_26574_() { return false; }
	public boolean m_26576_() { return false; }
	private boolean canFloat;

	public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
}
