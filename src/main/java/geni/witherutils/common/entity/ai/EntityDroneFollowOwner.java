/*
 * Goal that keeps a Droney near an owner by teleporting it rather than steering it. The
 * constructor rejects any drone whose navigation is not this package's FlyingPathNavigation.
 * m_8056_ saves the drone's water path cost and zeroes it, and m_8041_ clears the owner, calls
 * m_26569_ on the navigation and writes the saved cost back, so m_8041_ relies on m_8056_ having
 * run first. On a ten-call countdown, m_8037_ searches a ring around the owner with
 * isTeleportFriendlyBlock and moves the drone to the first accepted cell.
 */
package geni.witherutils.common.entity.ai;

import geni.witherutils.common.entity.droney.Droney;
import geni.witherutils.common.helper.MathHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class EntityDroneFollowOwner extends Goal {

	private final Droney entityDrone;
	private LivingEntity theOwner;
	Level theWorld;
	private final double followSpeed;
	private final PathNavigation petPathfinder;
	/**
	 * m_8056_ sets this to 0, so the pre-decrement in m_8037_ makes it -1 and the first check
	 * happens at once; after that it runs once per ten calls.
	 */
	private int timeToRecalcPath;
	float maxDist;
	float minDist;
	/**
	 * Written back by m_8041_; if m_8056_ never ran, the default 0 is what gets restored.
	 */
	private float oldWaterCost;

	public EntityDroneFollowOwner(Droney drone, double followSpeedIn, float minDistIn, float maxDistIn) {
		this.entityDrone = drone;
		this.theWorld = drone.m_9236_();
		this.followSpeed = followSpeedIn;
		this.petPathfinder = drone.m_21573_();
		this.minDist = minDistIn;
		this.maxDist = maxDistIn;

		if (!(drone.m_21573_() instanceof FlyingPathNavigation)) {
			throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
		}
	}

	@Override
	public void m_8056_() {

		this.timeToRecalcPath = 0;
		this.oldWaterCost = this.entityDrone.m_21439_(BlockPathTypes.WATER);
		this.entityDrone.m_21441_(BlockPathTypes.WATER, 0.0F);
	}

	@Override
	public void m_8041_() {
		this.theOwner = null;
		this.petPathfinder.m_26569_();
		this.entityDrone.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
	}

	private boolean isEmptyBlock(BlockPos pos) {
		BlockState blockstate = this.theWorld.m_8055_(pos);
		return blockstate.m_60767_() == Material.f_76296_;
	}

	@Override
	public void m_8037_() {
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = 10;

			// When the owner cannot be reached and is far away, teleport next to the owner
			if (this.theOwner != null && !this.petPathfinder.m_5624_(this.theOwner, this.followSpeed) && !this.entityDrone.m_21523_() && this.entityDrone.m_20280_(this.theOwner) >= 144.0D) {
				// i and j are the low corner of a 5 by 5 square centred on the owner's column;
				// e.g. owner x 10.3 floors to 10, so i is 8 and columns 8 to 12 are tried.
				int i = MathHelper.floor(this.theOwner.m_20185_()) - 2;
				int j = MathHelper.floor(this.theOwner.m_20189_()) - 2;
				int k = MathHelper.floor(this.theOwner.m_20191_().f_82289_);

				for (int l = 0; l <= 4; ++l) {
					for (int i1 = 0; i1 <= 4; ++i1) {
						// Skips the inner 3 by 3, leaving the 16 outer cells, scanned with l (x)
						// outer and i1 (z) inner; the first accepted cell wins.
						if ((l < 1 || i1 < 1 || l > 3 || i1 > 3) && this.isTeleportFriendlyBlock(i, j, k, l, i1)) {
							// Moves the drone to the cell centre, e.g. 8 + 0 + 0.5 = 8.5, at the
							// owner's floored foot height, keeps its angles, then stops
							// navigation.
							this.entityDrone.m_7678_(i + l + 0.5F, k, j + i1 + 0.5F, this.entityDrone.f_19857_, this.entityDrone.f_19860_);
							this.petPathfinder.m_26569_();
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Parameters come in x, z, y order, matching the caller's i, j, k. The block below height y
	 * must pass the m_60638_ down-face comparison, must fail the drone's m_20039_ check and must
	 * pass Level.m_46741_, and the two blocks above it must report m_60795_.
	 */
	protected boolean isTeleportFriendlyBlock(int x, int z, int y, int xOffset, int zOffset) {
		BlockPos blockpos = new BlockPos(x + xOffset, y - 1, z + zOffset);
		BlockState blockstate = this.theWorld.m_8055_(blockpos);
		return blockstate.m_60638_(this.theWorld, blockpos, entityDrone, Direction.DOWN) == Block.m_49916_(null) && !entityDrone.m_20039_(blockpos, blockstate) && Level.m_46741_(blockpos) && this.theWorld.m_8055_(blockpos.m_7494_()).m_60795_() && this.theWorld.m_8055_(blockpos.m_6630_(2)).m_60795_();
	}

	@Override
	public boolean m_8036_() {
		return true;
	}

	@Override
	public boolean m_8045_() {
		// Needs more than maxDist squared, e.g. maxDist 10 needs over 100.
		return this.theOwner != null && this.petPathfinder.m_26570_() == null && entityDrone.m_20280_(this.theOwner) > maxDist * maxDist;
	}
}
