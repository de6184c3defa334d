/*
 * Makes a mob path toward a fixed FakePlayer target for as long as a powered PusherBlockEntity
 * stays at a given position. The constructor adds the JUMP flag to the goal and calls
 * m_7008_(true) on the mob's m_21573_() helper. m_8036_ gates on the mob's fluid state and m_8045_
 * on the block entity at coord. m_8037_ re-paths through doUpdateTask once every 20 calls, and on
 * about 80% of calls it invokes m_24901_ on m_21569_().
 */
package geni.witherutils.common.block.pusher.goal;

import geni.witherutils.common.block.actor.pusher.PusherBlockEntity;

import java.util.EnumSet;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.FakePlayer;

public class TargetGoal extends Goal {

    @Nonnull
    protected final Mob mob;
    @Nonnull
    protected final BlockPos coord;
    @Nonnull
    protected final FakePlayer target;

    private int updatesSincePathing;

    public TargetGoal(@Nonnull Mob mob, @Nonnull FakePlayer target, @Nonnull BlockPos coord) {
        this.mob = mob;
        this.coord = coord;
        this.target = target;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
        mob.m_21573_().m_7008_(true);
    }

    @Override
    public boolean m_8045_() {
        boolean res = false;
        BlockEntity te = this.mob.f_19853_.m_7702_(coord);
        // Any other block entity, or none, at coord leaves res false, so this check fails once the
        // pusher is gone or unpowered.
        if (te instanceof PusherBlockEntity attractor) {
            res = !attractor.m_58901_() && attractor.isPowered();
        }
        return res;
    }

    @Override
    public boolean m_8036_() {
        // && binds tighter than ||, so this reads as (m_20069_() and the fluid height above
        // m_20204_()) or m_20077_() alone.
        return mob.m_20069_() && mob.m_204036_(FluidTags.f_13131_) > mob.m_20204_() || mob.m_20077_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // updatesSincePathing starts at 0, so the first call pre-decrements it to -1 and paths at
        // once. After that it is reset to 20, giving a fresh path every 20 calls.
        if (--updatesSincePathing <= 0) {
            this.doUpdateTask();
            updatesSincePathing = 20;
        }
        if (mob.m_21187_().nextFloat() < 0.8F) {
            mob.m_21569_().m_24901_();
        }
    }

    protected void doUpdateTask() {
        int speed = 1;
        boolean res = mob.m_21573_().m_5624_(target, speed);
        // If the direct path to the target fails, try each of the six positions one block away
        // from the target's m_20097_(). The !res check skips all remaining directions after the
        // first success.
        if (!res) {
            // stab in the dark
            for (Direction dir : Direction.values()) {
                if (!res) {
                    res = mob.m_21573_().m_26519_(target.m_20097_().m_123341_() + dir.m_122429_(), target.m_20097_().m_123342_() + dir.m_122430_(),
                            target.m_20097_().m_123343_() + dir.m_122431_(), speed);
                }
            }
        }
    }
}
