/*
 * Client and server container for the router block: it keeps the RouterBlockEntity found at the
 * given position and registers that entity's int fields with trackAllIntFields. RouterScreen reads
 * and changes those fields through this container.
 */
package geni.witherutils.common.block.router;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class RouterContainer extends BaseContainer {

    public RouterBlockEntity blockentity;

    public RouterContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.ROUTER, windowId);
        // The cast requires the block entity at pos to be a RouterBlockEntity; anything else
        // throws a ClassCastException here.
        this.blockentity = (RouterBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        // The count is taken from the Fields enum, so adding a constant there widens the tracked
        // range without touching this line.
        this.trackAllIntFields(blockentity, RouterBlockEntity.Fields.values().length);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.ROUTER.get());
    }
}
