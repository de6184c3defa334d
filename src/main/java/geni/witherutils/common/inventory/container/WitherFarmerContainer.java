/*
 * Builds the farmer menu. Six slots come from the block entity's input handler (two at x 44, four
 * at x 80 and 98). Six output slots follow in two columns at x 134 and 152, then the player
 * inventory at y 87. Energy is synced through the base, and getEnergy reads the block entity's
 * energy capability for the screen.
 */
package geni.witherutils.common.inventory.container;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.block.farmer.WitherFarmerBlockEntity;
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

public class WitherFarmerContainer extends BaseContainer {

    public WitherFarmerBlockEntity blockentity;

    public WitherFarmerContainer(final int windowId,
            final Level world,
            final BlockPos pos,
            final Inventory playerInventory,
            final Player player) {
        super(ContainerRegistry.WITHERFARMER, windowId);

        blockentity = (WitherFarmerBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        ItemStackHandler h = blockentity.inputSlots;

        m_38897_(new SlotItemHandler(h, 0, 44, 23));
        m_38897_(new SlotItemHandler(h, 1, 44, 41));
        m_38897_(new SlotItemHandler(h, 2, 80, 23));
        m_38897_(new SlotItemHandler(h, 3, 98, 23));
        m_38897_(new SlotItemHandler(h, 4, 80, 41));
        m_38897_(new SlotItemHandler(h, 5, 98, 41));

        // Output indices 0 to 5 fill rows y 23, 41 and 59 from left to right, and getOutputSlots()
        // is called again for each slot.
        m_38897_(new SlotItemHandler(blockentity.getOutputSlots(), 0, 134, 23));
        m_38897_(new SlotItemHandler(blockentity.getOutputSlots(), 1, 152, 23));
        m_38897_(new SlotItemHandler(blockentity.getOutputSlots(), 2, 134, 41));
        m_38897_(new SlotItemHandler(blockentity.getOutputSlots(), 3, 152, 41));
        m_38897_(new SlotItemHandler(blockentity.getOutputSlots(), 4, 134, 59));
        m_38897_(new SlotItemHandler(blockentity.getOutputSlots(), 5, 152, 59));
        // Machine slots end at the sum of both handlers' sizes, which is 12 when each holds six;
        // player slots begin at that index.
        this.endInv = h.getSlots() + blockentity.getOutputSlots().getSlots();

        trackEnergy(blockentity);
        layoutPlayerInventorySlots(8, 87);
    }

    public int getEnergy() {
        // Returns 0 when the block entity exposes no energy capability, otherwise the amount
        // currently stored.
        return blockentity.getCapability(CapabilityEnergy.ENERGY).map(storage -> storage.getEnergyStored()).orElse(0);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()),
                this.playerEntity, BlockRegistry.WITHERFARMER.get());
    }
}
