/*
 * Item that spawns a Droney when used on a block, placing it just above the clicked block and
 * recording the using player as its owner. Spawning, stack shrinking and the SUCCESS result happen
 * together in onItemUseFirst on the side where f_46443_ is false, while the other side returns
 * FAIL and spawns nothing.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.entity.droney.Droney;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemDroneConstructor extends WitherItem {

    public ItemDroneConstructor(Item.Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext ctx) {
        Level world = ctx.m_43725_();
        // The drone is added and the stack shrunk only here, so each use costs exactly one item
        // and spawns exactly one drone.
        if (!world.f_46443_) {
            spawnDrone(world, ctx.m_43723_(), ctx.m_8083_());
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    public void spawnDrone(Level world, Player player, BlockPos pos) {
        Droney drone = new Droney((EntityType) EntityRegistry.DRONEY.get(), world);
        // Centres the drone on the block in x and z and sets it one block higher, with both angles
        // 0: a click on (10, 64, -3) places it at (10.5, 65, -2.5).
        drone.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0, 0);
        // The owner id is taken from the player's m_20148_(), so the drone is bound to whoever
        // used the item.
        drone.setOwnerId(player.m_20148_());
        world.m_7967_(drone);
    }
}
