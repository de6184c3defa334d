/*
 * Builds the alloy furnace menu around the block entity found at the given position, adding that
 * block entity's handler slots 0-4 at fixed screen spots before the player's inventory. endInv
 * records the handler's slot count, taken after the machine slots are added and before the player
 * inventory is laid out. Energy and the block entity's int fields are then registered for syncing,
 * so the client screen sees the same values as the server.
 */
package geni.witherutils.common.block.furnace.alloy;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.base.WitherMachineSlot;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

/**
 * Menu for the alloy furnace: inputs 0-2, output 3 and the soul bank 4 first, then the player
 * inventory, with energy and the block entity's fields synced to the client.
 */
public class AlloyFurnaceContainer extends BaseContainer {

    public AlloyFurnaceBlockEntity blockentity;

    public AlloyFurnaceContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.ALLOYFURNACE, windowId);
        // The cast throws ClassCastException if the block entity at this position is of another
        // type.
        blockentity = (AlloyFurnaceBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        IItemHandler h = blockentity.getItemHandler();

        // The order of these five calls fixes the menu slot numbers 0-4 to the same handler
        // indices; the last two arguments are each slot's screen coordinates.
        this.m_38897_(new WitherMachineSlot(h, 0, 58, 27));
        this.m_38897_(new WitherMachineSlot(h, 1, 80, 27));
        this.m_38897_(new WitherMachineSlot(h, 2, 102, 27));
        this.m_38897_(new WitherMachineSlot(h, 3, 80, 59));
        this.m_38897_(new WitherMachineSlot(h, 4, 7, 64));

        this.endInv = h.getSlots();
        trackEnergy(blockentity);
        this.layoutPlayerInventorySlots(8, 87);
        // The field count comes from the enum length, so every Fields constant is synced and a new
        // constant is picked up without changing this call.
        trackAllIntFields(blockentity, AlloyFurnaceBlockEntity.Fields.values().length);
    }

    public int getEnergy() {
        // Reads the stored energy through the energy capability and falls back to 0 when the block
        // entity exposes none.
        return blockentity.getCapability(CapabilityEnergy.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(0);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerIn, BlockRegistry.ALLOYFURNACE.get());
    }
}
