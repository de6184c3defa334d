/*
 * Builds the miner's menu. It adds eight slots bound to the entity's handlers (two inputs, then
 * six outputs in a two-by-three grid), then the player's inventory. It syncs energy and the four
 * Fields values to the client. endInv records where the machine slots end, at 2 + 6 = 8, so slot
 * order must stay inputs, outputs, then the player slots. Validity is checked against the block
 * still being at the entity's position.
 */
package geni.witherutils.common.block.actor.miner;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.SlotItemHandler;

public class MinerContainer extends BaseContainer {

    public MinerBlockEntity blockentity;

    public MinerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.ACTORMINER, windowId);
        // The entity at pos must be a MinerBlockEntity, or the cast fails.
        blockentity = (MinerBlockEntity) world.m_7702_(pos);
        playerEntity = player;
        this.playerInventory = playerInventory;
        m_38897_(new SlotItemHandler(blockentity.inputSlots, 0, 134, 62));
        m_38897_(new SlotItemHandler(blockentity.inputSlots, 1, 152, 62));
        m_38897_(new SlotItemHandler(blockentity.outputSlots, 0, 53, 26));
        m_38897_(new SlotItemHandler(blockentity.outputSlots, 1, 71, 26));
        m_38897_(new SlotItemHandler(blockentity.outputSlots, 2, 53, 44));
        m_38897_(new SlotItemHandler(blockentity.outputSlots, 3, 71, 44));
        m_38897_(new SlotItemHandler(blockentity.outputSlots, 4, 53, 62));
        m_38897_(new SlotItemHandler(blockentity.outputSlots, 5, 71, 62));
        endInv = blockentity.inputSlots.getSlots() + blockentity.outputSlots.getSlots();
        trackEnergy(blockentity);
        layoutPlayerInventorySlots(8, 87);
        // Syncs as many ints as Fields has entries (four), through the entity's getField and
        // setField.
        trackAllIntFields(blockentity, MinerBlockEntity.Fields.values().length);
    }

    public int getEnergy() {
        // A query with no side passes the capability's side checks, so this reads the stored
        // energy; 0 if the capability is absent.
        return blockentity.getCapability(CapabilityEnergy.ENERGY).map(given0 -> given0.getEnergyStored()).orElse(0);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        // Checks through the level access at the entity's position that the block there is still
        // ACTORMINER for the stored player.
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.ACTORMINER.get());
    }

}
