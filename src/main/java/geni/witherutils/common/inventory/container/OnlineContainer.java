/*
 * Builds a menu with no slots for an online block. It resolves the block entity at the opened
 * position, stores the player and inventory in the base, and syncs each int field listed in the
 * block entity's Fields enum so the screen can read them. The menu stays valid only while the
 * matching block is at that position.
 */
package geni.witherutils.common.inventory.container;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.block.actor.online.OnlineBlockEntity;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class OnlineContainer extends BaseContainer {

    public OnlineBlockEntity blockentity;

    public OnlineContainer(final int windowId,
            final Level world,
            final BlockPos pos,
            final Inventory playerInventory,
            final Player player) {
        super(ContainerRegistry.ACTORONLINE, windowId);

        blockentity = (OnlineBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;

        // The count comes from the enum length, so adding a constant to Fields widens the synced
        // set with no change here.
        this.trackAllIntFields(blockentity, OnlineBlockEntity.Fields.values().length);

    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()),
                this.playerEntity, BlockRegistry.ACTORONLINE.get());
    }
}
