/*
 * Lets a target react to a wrench use, given the block state, position, player, hand, side and hit
 * point.
 */
package geni.witherutils.common.item.wrench;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Interface for objects that can be "wrenched".
 */
public interface IWrenchable {

    /**
     * Receives the wrench's current WrenchMode so that one handler can branch on the mode.
     */
    boolean onWrench(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, Direction side, WrenchMode mode, Vec3 hitVec);

}
