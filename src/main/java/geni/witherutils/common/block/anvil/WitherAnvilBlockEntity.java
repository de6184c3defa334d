/*
 * Holds a one-item anvil slot and, on each server tick, looks up an anvil recipe that matches the
 * item in it. If no recipe matches, the item is ejected as a motionless dropped item just above
 * the block. If a recipe matches, the input is swapped for the recipe's result once the stored hit
 * count equals the recipe's required hits. The slot, the active flag and the hit count are saved
 * and loaded with the block, and other blocks reach the slot through the item-handler capability.
 */
package geni.witherutils.common.block.anvil;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.item.crafting.WitherRecipeType;
import geni.witherutils.registry.EntityRegistry;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class WitherAnvilBlockEntity extends WitherBlockEntity {

    /**
     * A slot limit of 1 means the anvil holds one item at a time. Any stack is accepted, and every
     * change marks the block entity as needing to be saved.
     */
    ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return true;
        }

        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    /**
     * Wraps the inventory for capability callers. Once invalidateCaps invalidates it,
     * getStackInputSlot falls back to an empty stack.
     */
    private LazyOptional<IItemHandler> invCap = LazyOptional.of(() -> inventory);
    /**
     * Kept between ticks so findMatchingRecipe can recheck it before scanning every recipe.
     */
    private WitherAnvilRecipe currentRecipe;

    public boolean active;
    public int itemId;
    public int timer;
    /**
     * Compared for exact equality with the recipe's required hits in tick. It is reset to zero
     * when a recipe completes or when nothing matches, so hits only build up while a recipe
     * matches.
     */
    private int hitCounter;

    public WitherAnvilBlockEntity(BlockPos blockPos, BlockState blockState) {
        super((BlockEntityType) (Object) EntityRegistry.WITHERANVILBLOCKENTITY.get(), blockPos, blockState);
    }

    /**
     * Server and client both call tick, but it only does work on the server, so recipe lookup and
     * slot changes happen there alone.
     */
    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, WitherAnvilBlockEntity event) {
        event.tick();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, WitherAnvilBlockEntity event) {
        event.tick();
    }

    public void tick() {
        if (f_58857_.f_46443_) {
            return;
        }
        // Refreshing currentRecipe first means both branches below act on the recipe for the item
        // now in the slot.
        findMatchingRecipe();
        if (currentRecipe == null) {
            //output 1 item, unchanged
            if (!inventory.getStackInSlot(0).m_41619_()) {

                // extractItem with simulate false removes the single stored item. The entity is
                // centred on the block, 1.2 above its base, with zero velocity so it drops
                // straight down rather than flying off.
                ItemStack outstack = inventory.extractItem(0, 1, false);
                ItemEntity entityItem = new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1.2, f_58858_.m_123343_() + 0.5, outstack);
                entityItem.m_6001_(0.0D, 0.0D, 0.0D);
                f_58857_.m_7967_(entityItem);
            }
            hitCounter = 0;
            return;
        }
        //there is a recipe

        //the crafing step is amount of hits to do here
        if (hitCounter == getCurrentRecipe().getHitCounter()) {
            //consume inputs
            inventory.getStackInSlot(0).m_41774_(1);
            //produce output
            inventory.insertItem(0, currentRecipe.m_8043_(), false);
            hitCounter = 0;
            return;
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only the item-handler capability is answered here, for any side including null; every
        // other capability goes to the parent.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return invCap.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        invCap.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Missing active and hitcounter keys read as false and 0, so older data loads as an
        // inactive anvil with no hits.
        inventory.deserializeNBT(tag.m_128469_("inv"));
        active = tag.m_128471_("active");
        hitCounter = tag.m_128451_("hitcounter");
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        // Only the slot, the active flag and the hit count are stored; currentRecipe is rebuilt by
        // the next tick's lookup.
        tag.m_128365_("inv", inventory.serializeNBT());
        tag.m_128379_("active", active);
        tag.m_128405_("hitcounter", hitCounter);
        super.m_183515_(tag);
    }

    public ItemStack getStackInputSlot(int slot) {
        // Reads through the capability rather than the field, so after invalidation this returns
        // an empty stack instead of the stored item.
        IItemHandler inv = invCap.orElse(null);
        return (inv == null) ? ItemStack.f_41583_ : inv.getStackInSlot(slot);
    }

    @Override
    public IItemHandler getPrimaryInventory() {
        return inventory;
    }

    @Nonnull
    @Override
    protected LazyOptional<IItemHandler> getInventoryCap() {
        return invCap;
    }

    @Nonnull
    @Override
    public BlockEntity getBlockEntity() {
        return this;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean isActive) {
        active = isActive;
        // Sends a block update with the same state as old and new and flags 3 (notify neighbours
        // and send to clients), so clients learn the new flag. It requires the block entity to
        // already be in a level.
        m_58904_().m_7260_(m_58899_(), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 3);

    }

    public int getHitCounter() {
        return hitCounter;
    }

    public void setHitCounter(int hitcounter) {
        // No range is enforced; tick completes a recipe only when this equals the recipe's count
        // exactly.
        this.hitCounter = hitcounter;
    }

    private void findMatchingRecipe() {
        // if already have one, reuse if matching
        if (currentRecipe != null) {
            if (currentRecipe.m_5818_(this, f_58857_)) {
                //current matches, done
                return;
            }
        }
        // Cleared before the scan so an outdated recipe never survives when nothing matches.
        currentRecipe = null;
        // check for a new matching recipe
        List<WitherAnvilRecipe<WitherBlockEntity>> recipes = f_58857_.m_7465_().m_44013_(WitherRecipeType.WITHERANVIL);
        // The first match in the recipe manager's list wins; later recipes that match the same
        // item are never used.
        for (WitherAnvilRecipe rec : recipes) {
            if (rec.m_5818_(this, f_58857_)) {
                currentRecipe = rec;
                break;
            }
        }
    }

    public WitherAnvilRecipe<?> getCurrentRecipe() {
        return currentRecipe;
    }

    public void setCurrentRecipe(WitherAnvilRecipe<?> currentRecipe) {
        this.currentRecipe = currentRecipe;
    }

    /**
     * No numbered fields are exposed: writes are ignored and reads return 0.
     */
    @Override
    public void setField(int field, int value) {
    }

    @Override
    public int getField(int field) {
        return 0;
    }
}
