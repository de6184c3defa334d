/*
 * Backs the electro furnace menu: it binds three machine slots from the furnace's item handler,
 * then the player inventory slots, and registers energy and integer-field tracking so the screen
 * can read furnace state. Before the normal click handling runs, a click on the third machine slot
 * may shrink that slot's stack by one and play a sound. The menu stays valid only while the
 * furnace block remains.
 */
package geni.witherutils.common.block.furnace.electro;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.base.WitherMachineSlot;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.energy.CapabilityEnergy;

public class ElectroFurnaceContainer extends BaseContainer {

    /**
     * The screen reads all furnace state from here. The value comes from casting whatever the
     * level holds at pos, so that position must hold an electro furnace or the cast fails.
     */
    public ElectroFurnaceBlockEntity blockentity;
    /**
     * This holds the last click type passed through the click override, and both paths set it
     * before calling super.
     */
    ClickType currentClickType;

    public ElectroFurnaceContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super((MenuType) ContainerRegistry.ELECTROFURNACE.get(), windowId);
        blockentity = (ElectroFurnaceBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        ItemHandlerMaster h = blockentity.getItemHandler();

        // Machine slots take menu indices 0 to 2, matching handler indices 0 (input), 1 (output)
        // and 2 (soul bank); the screen relies on this order and starts its player-slot loop at 3.
        this.m_38897_(new WitherMachineSlot(h, 0, 80, 28));
        this.m_38897_(new WitherMachineSlot(h, 1, 80, 59));
        this.m_38897_(new WitherMachineSlot(h, 2, 7, 64));

        // endInv marks where the machine slots end, taken from the handler's slot count (three
        // here).
        this.endInv = h.getSlots();
        trackEnergy(blockentity);
        this.layoutPlayerInventorySlots(8, 87);
        trackAllIntFields(blockentity, ElectroFurnaceBlockEntity.Fields.values().length);
    }

    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickTypeIn, Player player) {
        // clicking a filled soul bank slot has a 50% chance to consume one item
        if (slotId == 2 && this.m_38853_(2).m_6657_() && this.blockentity.m_58904_().f_46441_.m_188501_() < 0.5f) {
            this.m_38853_(2).m_6201_(1);
            this.blockentity.m_58904_().m_5594_((Player) null, this.blockentity.m_58899_(), SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 1.0F);
            this.currentClickType = clickTypeIn;
            super.m_150399_(slotId, dragType, clickTypeIn, player);
            return;
        }
        this.currentClickType = clickTypeIn;
        super.m_150399_(slotId, dragType, clickTypeIn, player);
    }

    public int getEnergy() {
        // Returns 0 when the block entity exposes no energy capability.
        return blockentity.getCapability(CapabilityEnergy.ENERGY).map(handler -> handler.getEnergyStored()).orElse(0);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerIn, BlockRegistry.ELECTROFURNACE.get());
    }
}
