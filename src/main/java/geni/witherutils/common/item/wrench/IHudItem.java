/*
 * Lets an item draw HUD content for a block hit, given the level, position, player, hand, side and
 * exact hit point.
 */
package geni.witherutils.common.item.wrench;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Interface to implement onto items with a HUD display.
 */
public interface IHudItem {

    /**
     * Marked client-only, so this method exists only on the client dist and must be called from
     * client code.
     */
    @OnlyIn(Dist.CLIENT)
    boolean renderHud(Level level, BlockPos pos, Player player, InteractionHand hand, Direction side, Vec3 hitVec);

}
