/*
 * Builds the menu for a scanner: it finds the ScannerBlockEntity at the given position, shows one
 * slot of its inventory beside the player inventory, and tracks its int fields so the screen can
 * read them.
 */
package geni.witherutils.common.block.actor.scanner;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.block.actor.clicker.ClickerBlockEntity;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;

public class ScannerContainer extends BaseContainer {

    ScannerBlockEntity blockentity;

    public ScannerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.ACTORSCANNER, windowId);
        // The cast throws if the block entity at pos is not a ScannerBlockEntity. If there is
        // none, the next use of blockentity fails with a NullPointerException.
        this.blockentity = (ScannerBlockEntity) world.m_7702_(pos);
        playerEntity = player;
        this.playerInventory = playerInventory;
        this.endInv = blockentity.inv.getSlots();
        // Only inventory index 1 is shown, at pixel 8,24, although endInv above counts every slot
        // of the inventory.
        m_38897_(new SlotItemHandler(blockentity.inv, 1, 8, 24));
        // The number of tracked ints is the constant count of ClickerBlockEntity.Fields.
        trackAllIntFields(blockentity, ClickerBlockEntity.Fields.values().length);
        layoutPlayerInventorySlots(8,87);
    }



    @Override
    public boolean m_6875_(Player playerIn) {
        // Validity is checked against the block entity's own level and position, the player stored
        // in the constructor, and the registered scanner block.
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.ACTORSCANNER.get());
    }
    


}
