/*
 * Builds the menu for the heat generator: when a block entity is present it adds the soul bank
 * slot if one is required, a charging input slot and an output slot, and it always adds the player
 * inventory. The static factory rebuilds the menu on the client from a block position read from
 * the network buffer. When no generator is found there, the menu is built with a null block entity
 * and only the player inventory slots.
 */
package geni.witherutils.base.common.block.generator.heat;

import geni.witherutils.base.common.base.MachineSlot;
import geni.witherutils.base.common.base.WitherMachineMenu;
import geni.witherutils.base.common.init.WUTMenus;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.apache.logging.log4j.LogManager;

public class HeatGeneratorContainer extends WitherMachineMenu<HeatGeneratorBlockEntity> {

    public HeatGeneratorContainer(HeatGeneratorBlockEntity blockEntity, Inventory inventory, int pContainerId) {
        super(blockEntity, inventory, WUTMenus.HEAT_GENERATOR.get(), pContainerId);

        // A null block entity comes from the factory fallback; adding no machine slots keeps the
        // slot list free of any reference to it.
        if (blockEntity != null) {
            // The soul bank slot is added first so that it takes menu index 0, which the input
            // slot and the screen check with m_38853_(0).
            if (blockEntity.requiresSoulBank()) {
                m_38897_(new MachineSlot(blockEntity.getInventory(), blockEntity.getSoulBankSlot(), 7, 64));
            }
            m_38897_(new MachineSlot(blockEntity.getInventory(), HeatGeneratorBlockEntity.INPUT, 151, 27) {
                @Override
                public boolean m_6659_() {
                    // The input slot is available only while slot 0 holds an item and the machine
                    // has stored energy; both overridden checks use the same condition.
                    return HeatGeneratorContainer.this.m_38853_(0).m_6657_() && blockEntity.getEnergyStorage().getEnergyStored() > 0;
                }

                @Override
                public boolean m_280329_() {
                    return HeatGeneratorContainer.this.m_38853_(0).m_6657_() && blockEntity.getEnergyStorage().getEnergyStored() > 0;
                }
            });

            m_38897_(new MachineSlot(getBlockEntity().getInventory(), HeatGeneratorBlockEntity.OUTPUT, 151, 59));
        }

        // The player inventory is added after the machine slots, so machine slots keep the lowest
        // indices.
        addInventorySlots(8, 103, true);
    }

    public static HeatGeneratorContainer factory(@Nullable MenuType<HeatGeneratorContainer> pMenuType, int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // The buffer carries the block position, which is looked up in the level of the player who
        // owns the inventory.
        BlockEntity entity = inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_());
        if (entity instanceof HeatGeneratorBlockEntity castBlockEntity) {
            return new HeatGeneratorContainer(castBlockEntity, inventory, pContainerId);
        } else {
            LogManager.getLogger().warn("couldn't find BlockEntity");
            // The menu still opens, but without machine slots.
            return new HeatGeneratorContainer(null, inventory, pContainerId);
        }
    } 
}
