/*
 * Menu for the bag. It fetches the SuckerBagBlockEntity at the given position, adds one slot for
 * its handler at 8,24, records the handler's slot count in endInv, and lays out the player
 * inventory from 8,47. m_6875_ delegates to m_38889_ with the block entity's level and position
 * and the registered SUCKERBAG block.
 */
package geni.witherutils.common.block.suckerbag;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.base.WitherMachineSlot;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class SuckerBagContainer extends BaseContainer {

    SuckerBagBlockEntity blockentity;

    public SuckerBagContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.SUCKERBAG, windowId);
        // The cast throws ClassCastException if the block entity at pos is of another type.
        this.blockentity = (SuckerBagBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;

        ItemHandlerMaster h = this.blockentity.getItemHandler();
        // This becomes menu slot index 0, which the screen reads as the filter slot.
        m_38897_(new WitherMachineSlot(h, 0, 8, 24));

        this.endInv = h.getSlots();
        layoutPlayerInventorySlots(8, 47);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.blockentity.m_58904_(), this.blockentity.m_58899_()), playerEntity, BlockRegistry.SUCKERBAG.get());
    }
}
