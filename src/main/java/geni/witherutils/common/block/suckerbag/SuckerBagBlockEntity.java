/*
 * Block entity that checks players in a one-block box next to it against a filter held in its
 * single input slot. Each tick, for each player in the box, it picks one random non-empty
 * inventory stack, compares it with every entry of the filter's own item handler, and turns LIT on
 * with sound and particles. On the server it then moves matched items. It also forwards the item
 * handler of the block below through its own DOWN side once findFacingCapability has cached it.
 * Its own handler lets only BlockFilterItem stacks into slot 0 and never gives items out.
 */
package geni.witherutils.common.block.suckerbag;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.common.item.filter.block.BlockFilterItem;
import geni.witherutils.common.util.Stacks;
import geni.witherutils.common.util.UtilSound;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class SuckerBagBlockEntity extends WitherBlockEntity implements MenuProvider {

    /**
     * Cached handler of the block below, filled by findFacingCapability. While it is null, tick()
     * does nothing else.
     */
    private LazyOptional<IItemHandler> targetItemCap;
    /**
     * Set together with targetItemCap in findFacingCapability; getCapability forwards on DOWN only
     * while this is true.
     */
    private boolean facingCap;

    public SuckerBagBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.SUCKERBAG.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, SuckerBagBlockEntity blockEntity) {
        blockEntity.tick();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, SuckerBagBlockEntity blockEntity) {
        blockEntity.tick();
    }

    public void tick() {
        // Early ticks only look up the block below, so real work starts on the tick after
        // targetItemCap is set.
        if (targetItemCap == null) {
            findFacingCapability();
            return;
        }
        Direction themFacingMe = getCurrentFacing().m_122424_();
        // If no block entity is found here, findFacingCapability refreshes the cache. When the
        // block below is also gone, it clears targetItemCap and readiness, restarting the lookup
        // on the next tick.
        BlockEntity tileTarget = f_58857_.m_7702_(f_58858_.m_6625_(1));
        if (tileTarget == null) {
            findFacingCapability();
            return;
        }
        // themFacingMe is the side opposite getCurrentFacing(); the resulting handlerInput may be
        // null.
        IItemHandler handlerInput = tileTarget.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, themFacingMe).orElse(null);
        
        // The box is the single block space at m_58899_().m_7494_(); only players intersecting it
        // are handled.
        List<Player> players = f_58857_.m_45976_(Player.class, new AABB(m_58899_().m_7494_()));
        
        // With no player in the box or an empty slot 0, the else branch turns LIT off.
        if (players.size() >= 1 && !getItemHandler().getStackInSlot(0).m_41619_()) {

            // Both lists are reused for every player in the box and cleared before each player's
            // pass.
            List<ItemStack> searchList = new ArrayList<>();
            List<ItemStack> matchList = new ArrayList<>();
        
            for (Player player : players) {
                searchList.clear();
                matchList.clear();
                IItemHandler playerHandler = player.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
                // Stacks whose item is Items.f_41852_ are left out of the random pick.
                for (ItemStack stack : invStacks(player)) {
                    if (stack.m_41720_() != Items.f_41852_) {
                        searchList.add(stack);
                    }
                }
                if (searchList.size() > 0) {
                    // pick a random item from the inventory
                    ItemStack stack = searchList.get(f_58857_.f_46441_.nextInt(searchList.size()));

                    if (getItemHandler().getStackInSlot(0).m_41720_() instanceof BlockFilterItem filter) {

                        // The filter entries live in the filter item's own item handler; without
                        // one, matchList stays empty.
                        IItemHandler myFilter = getItemHandler().getStackInSlot(0).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
                        
                        if (myFilter != null) {
                        for (int i = 0; i < myFilter.getSlots(); i++) {
                            ItemStack filterPtr = myFilter.getStackInSlot(i);

                            // The stack is added once per filter slot for which ItemStack.m_41746_
                            // holds, so the same entry in three slots adds it three times.
                            if (!filterPtr.m_41619_() && ItemStack.m_41746_(stack, filterPtr)) {
                                matchList.add(stack);
                            }
                        }
                    }
                    }
                }
                // Runs for every player in the box, whether or not anything matched.
                setLitProperty(true);
                
                // Plays the sound only when m_46467_() is even, so at most on every other tick.
                if (f_58857_.m_46467_() % 2 == 0) {
                    UtilSound.playFadingSound(f_58857_, f_58858_, SoundRegistry.SLOT.get(), 15);
                }
  
                // The loop body runs once: one particle at this position's x and z, one block
                // higher.
                for (int i = 0; i < 1; i++) {
                    f_58857_.m_7106_((ParticleOptions) ParticleRegistry.EXPERIENCE.get(), f_58858_.m_123341_() + 0F, f_58858_.m_123342_() + 1.0D, f_58858_.m_123343_() + 0F, 0D, 0D, 0D);
                }

                // Item moving runs only on the server; the client pass stops after the light,
                // sound and particle steps.
                if (!f_58857_.f_46443_) onMoveMatchStacks(matchList, handlerInput, playerHandler);
            }
        } else {
            setLitProperty(false);            
        }
    }
    
    /**
     * Copies the stacks of inventory.f_35974_ in index order into a new Stacks.
     */
    public static Stacks invStacks(Player player) {
        Stacks stacks = Stacks.create();
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            stacks.add(inventory.f_35974_.get(i));
        }
        return stacks;
    }
    
    @SuppressWarnings("deprecation")
    public void onMoveMatchStacks(List<ItemStack> matchList, IItemHandler handlerInput, IItemHandler playerHandler) {
        // Each entry in matchList triggers moveItems with a count of 1 toward the side opposite
        // the current facing, using the player's handler. The loop ends early, turning LIT off,
        // once the entry's stack reports empty.
        for (ItemStack stack : matchList) {
            if (matchList.size() <= 0) {
                continue;
            }
            moveItems(getCurrentFacing().m_122424_(), 1, playerHandler);
            // the stack was removed
            if (stack.m_41619_()) {
                setLitProperty(false);
                break;
            }
        }
    }
    
    private void findFacingCapability() {
        // With no block entity below, the cache is cleared and the DOWN side is marked not ready.
        BlockEntity blockentity = f_58857_.m_7702_(f_58858_.m_142300_(Direction.DOWN));
        if (blockentity == null) {
            targetItemCap = null;
            setFacingCapReady(false);
            return;
        }
        
        // An already cached handler is kept and not fetched again.
        if(targetItemCap != null) {
            setFacingCapReady(true);
            return;
        }
        
        // Asks the block below for its handler on its UP side, the face that touches this block.
        LazyOptional<IItemHandler> facingItemHandler = blockentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP);
        
        if (facingItemHandler != null) {
            this.targetItemCap = facingItemHandler;
        }
        
        setFacingCapReady(true);
    }
    
    public boolean isFacingCapReady() {
        return facingCap;
    }
    
    public void setFacingCapReady(boolean facingCap) {
        this.facingCap = facingCap;
    }
    
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // expose the item handler of the block below on the bottom side
        if (isFacingCapReady() && side == Direction.DOWN && cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Every other side or capability falls through to super.
            return targetItemCap.cast();
        }
        return super.getCapability(cap, side);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
    }
    
    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
    }
    
    @Override
    public Component m_5446_() {
        // The display name is built from m_135815_() of the block entity type's registry name.
        return new TextComponent(m_58903_().getRegistryName().m_135815_());
    }
    
    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
        return new SuckerBagContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity);
    }
    
    @Override
    public void setField(int field, int value) {
    }
    
    @Override
    public int getField(int field) {
        return 0;
    }
    
    @Override
    public Optional<ItemSlotLayout> getSlotLayout() {
        // One slot, index 0, of type INPUT; the container and screen address it as slot 0.
        return Optional.ofNullable(ItemSlotLayout.builder().addSlot(0, ItemSlotLayout.SlotType.INPUT).build());
    }
    
    @Override
    protected ItemHandlerMaster createItemHandler(ItemSlotLayout layout) {
        return new ItemHandlerMaster(getIoConfig(), layout) {
            @NotNull
            @Override
            public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                // Slot 0 refuses anything that is not a BlockFilterItem by returning the whole
                // stack untouched.
                if (slot == 0 && !(stack.m_41720_() instanceof BlockFilterItem))
                {
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }
            
            @NotNull
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                // Returns ItemStack.f_41583_ for every slot and amount, so nothing can be pulled
                // out through this handler.
                return ItemStack.f_41583_;
            }
            
            @Override
            protected void onContentsChanged(int slot) {
                // Calls m_6596_ on the outer block entity whenever a slot's contents change.
                SuckerBagBlockEntity.this.m_6596_();
            }
        };
    }

}
