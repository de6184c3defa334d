/*
 * Path navigation for flying mobs. m_5532_ builds the PathFinder on the game's own
 * FlyNodeEvaluator. The path origin is taken at the mob's mid-height, and direct-line checks ray
 * trace against block colliders and any fluid. m_7636_ calls m_77374_ on the path once m_82557_
 * from the mob's position to the current node is below the squared width.
 */
package geni.witherutils.common.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FlyingPathNavigation extends PathNavigation {

	public FlyingPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	@Override
	protected PathFinder m_5532_(int maxVisitedNodes) {
		this.f_26508_ = new net.minecraft.world.level.pathfinder.FlyNodeEvaluator();
		f_26508_.m_77351_(true);
		return new PathFinder(this.f_26508_, maxVisitedNodes);
	}

	@Override
	public void m_7638_() {
		super.m_7638_();
	}

	@Override
	protected void m_7636_() {
		Vec3 vec3 = this.f_26494_.m_20182_();
		// Squared width, compared directly with m_82557_; e.g. width 0.6 gives 0.36.
		final float f = this.f_26494_.m_20205_() * this.f_26494_.m_20205_();
		int i = 6;
		System.out.println("PART - FlyingPathNavigation: "+  f_26496_.m_77400_());
		if (vec3.m_82557_(this.f_26496_.m_77380_(this.f_26494_)) < f) {
			this.f_26496_.m_77374_();
		}

	    m_6481_(vec3);
	}

	@Override
	protected boolean m_183431_(Vec3 fromPos, Vec3 toPos) {
		// The end point is raised by half the mob's height to match the origin from m_7475_; a
		// null or MISS result counts as a clear line.
		HitResult result = this.f_26494_.m_9236_().m_45547_(new ClipContext(fromPos, new Vec3(toPos.f_82479_, toPos.f_82480_ + (double) this.f_26494_.m_20206_() * 0.5D, toPos.f_82481_), ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this.f_26494_));
		return result == null || result.m_6662_() == HitResult.Type.MISS;
	}

	public boolean canEntityStandOnPos(BlockPos pos) {
		return true;
	}

	protected void removeSunnyPath() {
	};

	@Override
	protected boolean m_7632_() {
		// True when m_26576_ and m_26574_ both hold, or whenever the mob's m_20159_ is false.
		return this.m_26576_() && this.m_26574_() || !this.f_26494_.m_20159_();
	}

	@Override
	protected Vec3 m_7475_() {
		return new Vec3(this.f_26494_.m_20185_(), this.f_26494_.m_20186_() + (double) this.f_26494_.m_20206_() * 0.5D, this.f_26494_.m_20189_());
	}
}
