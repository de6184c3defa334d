/*
 * Builds the menu for a clicker block. It finds the block entity at the opened position, records
 * the player and inventory in the base, and shows only player-inventory slots 0 to 8 in one row.
 * Every int field that the block entity's Fields enum lists is synced to the screen. The menu
 * stays valid only while the matching block is still at that position.
 */
package geni.witherutils.common.inventory.container;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.block.actor.clicker.ClickerBlockEntity;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;

public class ClickerContainer extends BaseContainer {

    public ClickerBlockEntity blockentity;

    public ClickerContainer(final int windowId,
            final Level world,
            final BlockPos pos,
            final Inventory playerInventory,
            final Player player) {
        super(ContainerRegistry.ACTORCLICKER, windowId);

        blockentity = (ClickerBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;

        // Slot x is 8 + z * 18, so z = 0 sits at x 8 and z = 8 at x 152, all on y 49; no
        // block-entity slots are added.
        for (int z = 0; z < 9; ++z) {
            m_38897_(new Slot(playerInventory, z, 8 + z * 18, 49));

        }

        this.trackAllIntFields(blockentity, ClickerBlockEntity.Fields.values().length);

    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()),
                this.playerEntity, BlockRegistry.ACTORCLICKER.get());
    }
}
