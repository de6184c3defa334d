/*
 * Builds the placer's menu. It looks up the PlacerBlockEntity at the given position, adds its two
 * item slots, then the player inventory. It also syncs energy and the Fields ints so the screen
 * shows the entity's current settings.
 */
package geni.witherutils.common.block.actor.placer;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class PlacerContainer extends BaseContainer {

    public PlacerBlockEntity blockentity;

    public PlacerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.ACTORPLACER, windowId);
        // The cast expects the block entity at pos to be a PlacerBlockEntity.
        blockentity = (PlacerBlockEntity)world.m_7702_( pos);

        playerEntity = player;
        this.playerInventory = playerInventory;
        ItemStackHandler h = blockentity.inventory;
        
        this.m_38897_(new SlotItemHandler(h, 0, 134, 62));
        this.m_38897_(new SlotItemHandler(h, 1, 152, 62));

        // Set to 2, the count of block-entity slots added before the player inventory.
        this.endInv = h.getSlots();
      
        trackEnergy(blockentity);
        layoutPlayerInventorySlots(8, 87);
        // The count comes from Fields, so the synced ids line up with setField and getField.
        trackAllIntFields(blockentity, PlacerBlockEntity.Fields.values().length);
    }

    public int getEnergy() {
        // Gives 0 when the energy capability comes back empty.
        return blockentity.getCapability(CapabilityEnergy.ENERGY).map(handler -> handler.getEnergyStored()).orElse(0);
    }

    public boolean m_6875_(Player playerIn) {
        // The menu stays valid only while the block at the entity's position is ACTORPLACER.
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.ACTORPLACER.get());
    }
}
