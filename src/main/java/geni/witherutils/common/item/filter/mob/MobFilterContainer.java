/*
 * Builds the menu for a MobFilterItem. The constructor takes the filter stack from whichever of
 * the player's two checked hand stacks holds one and records its inventory slot. It then adds one
 * grid slot per entry of that stack's item handler capability before laying out the player
 * inventory. Grid slots refuse another FILTERMOB item, and the click override ignores clicks on
 * any slot holding a MobFilterItem, so the open filter stays where it is.
 */
package geni.witherutils.common.item.filter.mob;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.ContainerRegistry;
import geni.witherutils.registry.ItemRegistry;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class MobFilterContainer extends BaseContainer {

    public ItemStack     stack;
    public int           slot;
    public int           slotcount;
    public CompoundTag   nbt;

    public MobFilterContainer(int id, Inventory playerInventory, Player player) {
        super(ContainerRegistry.MOBFILTER.get(), id);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        this.endInv = 1;

        // The first branch wins when both stacks hold a filter. One of the two branches must set
        // stack before it is dereferenced below, and the second branch stores the fixed slot value
        // 40.
        if (player.m_21205_().m_41720_() instanceof MobFilterItem) {
            stack = player.m_21205_();
            slot = player.m_150109_().f_35977_;
        } else if (player.m_21206_().m_41720_() instanceof MobFilterItem) {
            stack = player.m_21206_();
            slot = 40;
        }

        nbt = stack.m_41784_();

        stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {

            slotcount = h.getSlots();

            for (int j = 0; j < h.getSlots(); ++j) {
                // Slots run nine per row, 18 pixels apart: for j = 10, row 1 and col 1 give x = 26
                // and y = 65.
                final int row = j / 9;
                final int col = j % 9;
                int xPos = 8 + col * 18;
                int yPos = 47 + row * 18;
                this.m_38897_(new SlotItemHandler(h, j, xPos, yPos) {
                    @Override
                    public boolean m_5857_(@Nonnull ItemStack stack) {
                        // Rejecting FILTERMOB items here keeps a filter from being placed into
                        // another filter's grid; every other item falls through to the handler's
                        // own check.
                        if (stack.m_41720_() == ItemRegistry.FILTERMOB.get())
                            return false;
                        return super.m_5857_(stack);
                    }
                });
            }
        });

        layoutPlayerInventorySlots(8, 87);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return true;
    }

    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickTypeIn, Player player) {
        // Clicks on the filter item itself are ignored so it cannot be moved while open
        if (slotId >= 0 && slotId < f_38839_.size()) {
            ItemStack myBag = f_38839_.get(slotId).m_7993_();
            if (myBag.m_41720_() instanceof MobFilterItem) {
                return;
            }
        }
        // Only clicks that pass the filter check above reach the normal click handling.
        super.m_150399_(slotId, dragType, clickTypeIn, player);
    }

}
