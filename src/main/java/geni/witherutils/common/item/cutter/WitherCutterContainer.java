/*
 * Builds the cutter menu from a one-slot input container, a result slot, the player's inventory
 * and a synced integer for the selected recipe index. Every change to the input container calls
 * back into the menu through m_6199_ and then runs slotUpdateListener, which does nothing unless
 * something replaces it. The base class lays out the player-inventory slots starting at (8, 87).
 */
package geni.witherutils.common.item.cutter;

import com.google.common.collect.Lists;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.ContainerRegistry;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WitherCutterContainer extends BaseContainer {

    /**
     * Indices follow the order in which the constructor adds slots: input first (0), result second
     * (1), then the player inventory from 2. The start/end pairs read as half-open, so 2 to 29
     * covers 27 slots and 29 to 38 covers 9.
     */
    public static final int INPUT_SLOT = 0;
    public static final int RESULT_SLOT = 1;
    private static final int INV_SLOT_START = 2;
    private static final int INV_SLOT_END = 29;
    private static final int USE_ROW_SLOT_START = 29;
    private static final int USE_ROW_SLOT_END = 38;

    private final ContainerLevelAccess access;
    private final DataSlot selectedRecipeIndex = DataSlot.m_39401_();
    private final Level level;
    private List<WitherCutterRecipe> recipes = Lists.newArrayList();
    private ItemStack input = ItemStack.f_41583_;
    long lastSoundTime;
    final Slot inputSlot;
    final Slot resultSlot;
    Runnable slotUpdateListener = () -> {};

    /**
     * The super call runs first, so the container's own handling is done before the menu and the
     * listener are told about the change.
     */
    public final Container container = new SimpleContainer(1) {

        @Override
        public void m_6596_() {

            super.m_6596_();
            WitherCutterContainer.this.m_6199_(this);
            WitherCutterContainer.this.slotUpdateListener.run();
        }
    };

    final ResultContainer resultContainer = new ResultContainer();

    public WitherCutterContainer(int windowId, Inventory inventory) {

        // WitherCutterContainerProvider uses this constructor; it passes
        // ContainerLevelAccess.f_39287_ as the access value.
        this(windowId, inventory, ContainerLevelAccess.f_39287_);
    }

    public WitherCutterContainer(int windowId, Inventory inventory, ContainerLevelAccess access) {

        super(ContainerRegistry.WITHERCUTTER, windowId);
        this.access = access;
        this.level = inventory.f_35978_.f_19853_;
        this.playerInventory = inventory;
        this.inputSlot = this.m_38897_(new Slot(this.container, 0, 20, 33));
        this.resultSlot = this.m_38897_(new Slot(this.resultContainer, 1, 143, 33) {
        });
        layoutPlayerInventorySlots(8, 87);
        this.m_38895_(this.selectedRecipeIndex);
    }

    @Override
    public void m_6877_(Player player) {

        super.m_6877_(player);
        // The input goes back to the player when the menu closes.
        this.m_150411_(player, this.container);
    }

    @Override
    public boolean m_6875_(Player player) {

        return true;
    }

}
