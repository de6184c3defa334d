/*
 * Node evaluator that treats space as open for flying paths. Both path-type methods return OPEN
 * for every position. Start and target nodes come from m_5676_ at floored coordinates, and m_6065_
 * offers the neighbouring node along each Direction that isOpen accepts. isFree checks blocks by
 * material, and getAirNode yields a node only when isFree reports OPEN.
 */
package geni.witherutils.common.entity.ai;

import geni.witherutils.common.helper.MathHelper;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Target;

public class FlyNodeEvaluator extends NodeEvaluator {

	public Node m_7171_() {
		// Uses the bounding box's minimum corner, with y raised by 0.5 before flooring so it
		// rounds; e.g. 64.6 becomes floor(65.1) = 65.
		return this.m_5676_(
				MathHelper.floor(this.f_77313_.m_20191_().f_82288_),
				MathHelper.floor(this.f_77313_.m_20191_().f_82289_ + 0.5D),
				MathHelper.floor(this.f_77313_.m_20191_().f_82290_));
	}

	public Target m_7568_(double xIn, double yIn, double zIn) {
		// Shifts x and z back by half the mob width; e.g. width 0.6 at x 5.2 gives floor(4.9) = 4.
		return new Target(this
				.m_5676_(
						MathHelper.floor(xIn - (double) (this.f_77313_.m_20205_() / 2.0F)),
						MathHelper.floor(yIn + 0.5D),
						MathHelper.floor(zIn - (double) (this.f_77313_.m_20205_() / 2.0F))));
	}

	public BlockPathTypes m_7209_(BlockGetter blockaccessIn, int x, int y, int z, Mob mob, int xSize, int ySize, int zSize,
			boolean canBreakDoorsIn, boolean canEnterDoorsIn) {
		return BlockPathTypes.OPEN;
	}

	public BlockPathTypes m_8086_(BlockGetter blockaccessIn, int x, int y, int z) {
		return BlockPathTypes.OPEN;
	}

	@Override
	public int m_6065_(Node[] targetPoint, Node currentPoint) {
		int i = 0;
		Node pathpoint;
		for (Direction direction : Direction.values()) {
			pathpoint = m_5676_(
					currentPoint.f_77271_ + direction.m_122429_(),
					currentPoint.f_77272_ + direction.m_122430_(),
					currentPoint.f_77273_ + direction.m_122431_());
			if (isOpen(pathpoint)) {
				targetPoint[i++] = pathpoint;
			}
		}
		for (Direction direction : Direction.values()) {
			pathpoint = m_5676_(
					currentPoint.f_77271_ + direction.m_122429_(),
					currentPoint.f_77272_ + direction.m_122430_(),
					currentPoint.f_77273_ + direction.m_122431_());
			if (isOpen(pathpoint)) {
				targetPoint[i++] = pathpoint;
			}
		}
		return i;
	}

	@Nullable
	private Node getAirNode(int x, int y, int z) {
		BlockPathTypes nodetype = this.isFree(x, y, z);
		return nodetype == BlockPathTypes.OPEN ? this.m_5676_(x, y, z) : null;
	}

	/**
	 * Scans a box of f_77317_ by f_77316_ by f_77315_ blocks from (x, y, z) and returns BLOCKED at
	 * the first block whose material is neither Material.f_76296_ nor Material.f_76300_.
	 */
	private BlockPathTypes isFree(int x, int y, int z) {
		BlockPos.MutableBlockPos blockpos$mutable = new BlockPos.MutableBlockPos();

		for (int i = x; i < x + this.f_77317_; ++i) {
			for (int j = y; j < y + this.f_77316_; ++j) {
				for (int k = z; k < z + this.f_77315_; ++k) {
					BlockState blockstate = this.f_77312_.m_8055_(blockpos$mutable.m_7918_(i, j, k));

					Material mat = blockstate.m_60767_();
					if (mat != Material.f_76296_ && mat != Material.f_76300_) {
						return BlockPathTypes.BLOCKED;
					}
				}
			}
		}
		return BlockPathTypes.OPEN;
	}

	private boolean isOpen(@Nullable Node pathpoint) {
		// Rejects a null node or one with f_77279_ set.
		return pathpoint != null && !pathpoint.f_77279_;
	}
}
