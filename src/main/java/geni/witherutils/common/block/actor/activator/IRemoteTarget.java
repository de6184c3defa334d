/*
 * Contract for a remote target: it may report a level and position to act on, and it is told after
 * a successful interaction there, with an optional side.
 */
package geni.witherutils.common.block.actor.activator;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.tuple.Pair;

public interface IRemoteTarget {

	public Optional<Pair<Level, BlockPos>> getTargetPos();

	public void onSuccessfulInteract(Level world, BlockPos pos, @Nullable Direction side, boolean executedOnBlock);

}
