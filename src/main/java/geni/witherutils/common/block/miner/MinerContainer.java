/*
 * Builds the miner's menu from the MinerBlockEntity found at the given position. It adds ten
 * machine slots backed by that entity's ItemHandlerMaster, at indices 0 to 9; slots 2 and 9
 * override m_6659_ to return false. It then records endInv, tracks energy, lays out the player
 * inventory at 8,87 and tracks one int per MinerBlockEntity.Fields constant. getEnergy feeds the
 * screen, and m_6875_ checks the player against the block's level, position and
 * BlockRegistry.MINER.
 */
package geni.witherutils.common.block.miner;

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
import net.minecraftforge.energy.CapabilityEnergy;

public class MinerContainer extends BaseContainer {

    /**
     * Set once in the constructor. The cast throws if a different block entity is at pos, and a
     * null lookup fails at the getItemHandler call.
     */
    public MinerBlockEntity blockentity; 

    public MinerContainer(final int windowId, final Level world, final BlockPos pos, final Inventory playerInventory, final Player player) {

        super(ContainerRegistry.MINER.get(), windowId);
        
        this.blockentity = (MinerBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;

        // Slot order matters: MinerScreen reads slots 2 and 9 by index and treats index 10 onward
        // as player slots, so inserting or reordering machine slots here shifts those indices.
        ItemHandlerMaster h = blockentity.getItemHandler();
        this.m_38897_(new WitherMachineSlot(h, 0, 29, 24));
        this.m_38897_(new WitherMachineSlot(h, 1, 50, 37));
        this.m_38897_(new WitherMachineSlot(h, 2, 71, 37) {

            @Override
            public boolean m_6659_() {
                return false;
            }
        });

        this.m_38897_(new WitherMachineSlot(h, 3, 52, 61));
        this.m_38897_(new WitherMachineSlot(h, 4, 70, 61));
        this.m_38897_(new WitherMachineSlot(h, 5, 88, 61));
        this.m_38897_(new WitherMachineSlot(h, 6, 106, 61));
        this.m_38897_(new WitherMachineSlot(h, 7, 124, 61));
        this.m_38897_(new WitherMachineSlot(h, 8, 142, 61));
        this.m_38897_(new WitherMachineSlot(h, 9, 7, 64) {

            @Override
            public boolean m_6659_() {
                return false;
            }
        });
        // Uses the handler's slot count, not the number of slots added above; the two agree only
        // while the handler has exactly ten slots.
        this.endInv = h.getSlots();
        trackEnergy(blockentity);
        this.layoutPlayerInventorySlots(8, 87);
    
        // Tracks one value per Fields constant, so adding a constant to the enum extends this
        // tracking without edits here.
        this.trackAllIntFields(blockentity, MinerBlockEntity.Fields.values().length);
    }

    public int getEnergy() {

        // Yields 0 when the block entity exposes no energy capability.
        return this.blockentity.getCapability(CapabilityEnergy.ENERGY).map(storage -> storage.getEnergyStored()).orElse(0);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
      return m_38889_(ContainerLevelAccess.m_39289_(this.blockentity.m_58904_(), this.blockentity.m_58899_()), this.playerEntity, BlockRegistry.MINER.get());
    }
 }
