package geni.witherutils.common.item.stoko;

import com.mojang.math.Vector3d;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Implemented by blocks that react to a stick; the mode and hit vector let one block respond
 * differently per mode and per spot clicked.
 */
public interface IStickable {

    /**
     * Called when a block is used with the stick
     * 
     * @param iblockstate
     * @param world
     * @param blockpos
     * @param player
     * @param hand
     * @param facing
     * @param stickmode
     * @param hitvector
     * @return whether the interaction was handled
     */
    public boolean onSticking(BlockState iblockstate, Level world, BlockPos blockpos, Player player,
            InteractionHand hand, Direction facing, StickMode stickmode, Vector3d hitvector);
}
