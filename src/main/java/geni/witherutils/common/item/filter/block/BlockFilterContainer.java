/*
 * Builds the menu for a held block filter item. The constructor finds the filter stack in the
 * player's hands and records its inventory slot. It then adds one slot per entry of the stack's
 * item handler in a nine-wide grid, followed by the player's inventory. Filter slots refuse the
 * filter block item itself. Clicks on any slot holding a BlockFilterItem are dropped, so the
 * filter cannot be moved while its menu is open.
 */
package geni.witherutils.common.item.filter.block;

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

public class BlockFilterContainer extends BaseContainer {

    public ItemStack stack;
    public int slot;
    public int slotcount;
    public CompoundTag nbt;

    public BlockFilterContainer(int windowId, Inventory playerInventory, Player player) {
        super(ContainerRegistry.BLOCKFILTER.get(), windowId);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        this.endInv = 9;

        // The first hand is checked before the second, so when both hands hold a filter, the first
        // one is opened.
        if (player.m_21205_().m_41720_() instanceof BlockFilterItem) {
            this.stack = player.m_21205_();
            this.slot = player.m_150109_().f_35977_;
        } else if (player.m_21206_().m_41720_() instanceof BlockFilterItem) {
            this.stack = player.m_21206_();
            // offhand inventory index
            this.slot = 40;
        }
        this.nbt = this.stack.m_41784_();
        stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
            this.slotcount = h.getSlots();
            for (int i = 0; i < h.getSlots(); i++) {
                // Slots are laid out nine per row, 18 pixels apart, starting from (8, 47); for
                // example, index 10 gives row 1 and column 1, so x = 26 and y = 65.
                int row = i / 9;
                int col = i % 9;
                int x = 8 + col * 18;
                int y = 47 + row * 18;
                this.m_38897_(new SlotItemHandler(h, i, x, y) {
                    @Override
                    public boolean m_5857_(@Nonnull ItemStack stack) {
                        // Keeps a filter block out of its own filter grid.
                        if (stack.m_41720_() == ItemRegistry.FILTERBLOCK.get()) {
                            return false;
                        }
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
        // Negative or out-of-range ids skip this check and go straight to the default handling.
        if (slotId >= 0 && slotId < f_38839_.size()) {
            ItemStack myBag = f_38839_.get(slotId).m_7993_();
            if (myBag.m_41720_() instanceof BlockFilterItem) {
                return;
            }
        }
        super.m_150399_(slotId, dragType, clickTypeIn, player);
    }

}
