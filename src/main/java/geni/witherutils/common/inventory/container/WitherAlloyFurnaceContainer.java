/*
 * Builds the alloy furnace menu over the block entity's five-slot item handler. Slots 0 to 2 sit
 * along the top, slot 3 is the output at the bottom and slot 4 is on the left, followed by the
 * player inventory at y 84. endInv marks where the machine slots end so the base can tell them
 * apart from player slots, and the block entity's int fields are synced for the screen.
 */
package geni.witherutils.common.inventory.container;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.block.furnace.WitherAlloyFurnaceBlockEntity;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class WitherAlloyFurnaceContainer extends BaseContainer {

    public WitherAlloyFurnaceBlockEntity blockentity;

    public WitherAlloyFurnaceContainer(final int windowId,
            final Level world,
            final BlockPos pos,
            final Inventory playerInventory,
            final Player player) {
        super(ContainerRegistry.WITHERALLOYFURNACE, windowId);

        // If pos holds a block entity of another type, this cast throws ClassCastException.
        blockentity = (WitherAlloyFurnaceBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        ItemStackHandler h = blockentity.inventory;

        m_38897_(new SlotItemHandler(h, 0, 54, 17));
        m_38897_(new SlotItemHandler(h, 1, 79, 7));
        m_38897_(new SlotItemHandler(h, 2, 103, 17));
        // output slot: nothing may be placed here
        m_38897_(new SlotItemHandler(h, 3, 79, 58) {
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        m_38897_(new SlotItemHandler(h, 4, 26, 17));
        // endInv takes the handler's slot count rather than a fixed 5, so it matches the five
        // machine slots added above only while the handler has exactly five slots.
        this.endInv = h.getSlots();
        layoutPlayerInventorySlots(8, 84);

        this.trackAllIntFields(blockentity, WitherAlloyFurnaceBlockEntity.Fields.values().length);

    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()),
                this.playerEntity, BlockRegistry.WITHERALLOYFURNACE.get());
    }
}
