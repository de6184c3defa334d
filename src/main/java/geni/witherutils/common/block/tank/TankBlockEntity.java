/*
 * Block entity behind the tank: one BaseFluidTank that accepts any fluid, exposed through the
 * fluid capability, plus item slots 0 to 3. fillInternal empties the container in slot 0 into the
 * tank and puts the result in slot 1. drainInternal fills the container in slot 2 from the tank
 * and puts the result in slot 3. Each tick runs fill then drain, gated by a level check and
 * shouldActSlow. The fluid is saved under the tag key "fluid", and every slot change plays a sound
 * and calls m_6596_.
 */
package geni.witherutils.common.block.tank;

import geni.witherutils.common.base.BaseFluidTank;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.CapabilityItemHandler;

public class TankBlockEntity extends WitherBlockEntity implements MenuProvider {

    /**
     * Computed once at class load from the config: a setting of 16 gives 16 * 1000 = 16000.
     * TankBlockItem uses the same value for item handlers and for its bar ratio.
     */
    public static final int CAPACITY = (1000) * ConfigHandler.COMMON.tankCapacity.get();
    public static final int TRANSFER_FLUID_PER_TICK = 50;

    /**
     * The predicate p -> true lets the tank take any fluid, and fluidCap wraps this same instance,
     * so capability users and the slot logic share one tank.
     */
    public BaseFluidTank fluidTank = new BaseFluidTank(this, CAPACITY, p -> true);
    LazyOptional<BaseFluidTank> fluidCap = LazyOptional.of(() -> fluidTank);

    public TankBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.TANK.get(), pos, state);

        // Slot 0 accepts a BucketItem whose fluid is not Fluids.f_76191_ and which is not a
        // MobBucketItem, or any non-bucket item with the fluid item capability.
        getItemHandler().addPredicate(0, itemStack -> {
            Item item = itemStack.m_41720_();
            return (item instanceof BucketItem bucketItem && bucketItem.getFluid() != Fluids.f_76191_ && !(bucketItem instanceof MobBucketItem)) || (!(itemStack.m_41720_() instanceof BucketItem) && itemStack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).isPresent());
        });
        // Slot 2 accepts Items.f_42446_ or a non-bucket fluid container; every other BucketItem is
        // turned away.
        getItemHandler().addPredicate(2, itemStack -> itemStack.m_41720_() == Items.f_42446_ || (!(itemStack.m_41720_() instanceof BucketItem) && itemStack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).isPresent()));
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, TankBlockEntity event) {
        event.tick();
    }

    public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, TankBlockEntity event) {
        event.tick();
    }

    /**
     * Both tick entry points end here. Work happens only when m_5776_ is false and shouldActSlow
     * allows it. Filling runs before draining, so fluid poured in on a tick can be drawn out on
     * that same tick.
     */
    public void tick() {
        if (!f_58857_.m_5776_() && shouldActSlow()) {
            fillInternal();
            drainInternal();
        }
    }

    @Override
    public void invalidateCaps() {
        // fluidCap is invalidated so holders of the fluid capability learn the tank is gone,
        // before the base class handles its own capabilities.
        fluidCap.invalidate();
        super.invalidateCaps();
    }

    private void fillInternal() {
        ItemStack inputItem = getItemHandler().getStackInSlot(0);
        ItemStack outputItem = getItemHandler().getStackInSlot(1);
        if (!inputItem.m_41619_()) {
            if (inputItem.m_41720_() instanceof BucketItem filledBucket) {
                if (outputItem.m_41619_() || (outputItem.m_41720_() == Items.f_42446_ && outputItem.m_41613_() < outputItem.m_41741_())) {
                    // A simulated fill must take the full 1000 before anything changes. With
                    // CAPACITY 16000 and 15600 stored, the simulation returns 400, so the bucket
                    // stays in slot 0 until there is room.
                    int filled = fluidTank.fill(new FluidStack(filledBucket.getFluid(), 1000), IFluidHandler.FluidAction.SIMULATE);
                    if (filled == 1000) {
                        fluidTank.fill(new FluidStack(filledBucket.getFluid(), 1000), IFluidHandler.FluidAction.EXECUTE);
                        inputItem.m_41774_(1);
                        // The empty bucket goes to slot 1, which the check above required to be
                        // empty or to hold Items.f_42446_ with m_41613_() below m_41741_().
                        getItemHandler().forceInsertItem(1, Items.f_42446_.m_7968_(), false);
                    }
                }
            } else {
                var fluidHandlerCap = inputItem.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).resolve();
                if (fluidHandlerCap.isPresent() && outputItem.m_41619_()) {
                    IFluidHandlerItem itemFluid = fluidHandlerCap.get();
                    // moveFluids is limited only by the tank's capacity. When it moves anything,
                    // the changed container goes to slot 1 and slot 0 is cleared, which is why
                    // slot 1 must start empty.
                    int filled = moveFluids(itemFluid, fluidTank, fluidTank.getCapacity());
                    if (filled > 0) {
                        getItemHandler().setStackInSlot(1, itemFluid.getContainer());
                        getItemHandler().setStackInSlot(0, ItemStack.f_41583_);
                    }
                }
            }
        }
    }

    private void drainInternal() {
        ItemStack inputItem = getItemHandler().getStackInSlot(2);
        ItemStack outputItem = getItemHandler().getStackInSlot(3);
        if (!inputItem.m_41619_()) {
            if (inputItem.m_41720_() == Items.f_42446_) {
                if (!fluidTank.isEmpty()) {
                    // The simulated drain must return exactly 1000: with 700 stored it returns 700
                    // and nothing happens, so buckets are filled only whole.
                    final FluidStack stack = fluidTank.drain(1000, IFluidHandler.FluidAction.SIMULATE);
                    // The output slot must be empty, or hold the item from
                    // stack.getFluid().m_6859_() with m_41613_() below m_41741_(); otherwise the
                    // bucket waits in slot 2.
                    if (stack.getAmount() == 1000 && (outputItem.m_41619_() || (outputItem.m_41720_() == stack.getFluid().m_6859_() && outputItem.m_41613_() < outputItem.m_41741_()))) {
                        fluidTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                        inputItem.m_41774_(1);
                        // An empty output slot gets a new stack of the fluid's m_6859_ item, while
                        // a matching stack grows by one.
                        if (outputItem.m_41619_()) {
                            getItemHandler().setStackInSlot(3, stack.getFluid().m_6859_().m_7968_());
                        } else {
                            outputItem.m_41769_(1);
                        }
                    }
                }
            } else {
                var fluidHandlerCap = inputItem.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).resolve();
                if (fluidHandlerCap.isPresent() && outputItem.m_41619_()) {
                    var itemFluid = fluidHandlerCap.get();
                    // The limit is the current fluid amount, so the whole tank may move into the
                    // item in one pass if the item has room.
                    int filled = moveFluids(fluidTank, itemFluid, fluidTank.getFluidAmount());
                    if (filled > 0) {
                        getItemHandler().setStackInSlot(3, itemFluid.getContainer());
                        getItemHandler().setStackInSlot(2, ItemStack.f_41583_);
                    }
                }
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Reads the "fluid" subtag that m_183515_ writes, so the key must match in both methods.
        CompoundTag fluid = tag.m_128469_("fluid");
        fluidTank.readFromNBT(fluid);
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        CompoundTag fluid = new CompoundTag();
        fluidTank.writeToNBT(fluid);
        tag.m_128365_("fluid", fluid);
        super.m_183515_(tag);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction direction) {
        if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            // Direction is ignored for both handled capabilities. The fluid capability returns the
            // shared fluidCap, while the item handler is wrapped in a new LazyOptional on each
            // request.
            return fluidCap.cast();
        } else if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return LazyOptional.of(this::getItemHandler).cast();
        }
        return super.getCapability(cap, direction);
    }
    
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
        return super.getCapability(cap);
    }

    @Override
    public Component m_5446_() {
        return BlockRegistry.TANK.get().m_49954_();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
        // TankContainer looks this block entity up again from the level and position instead of
        // receiving it.
        return new TankContainer(windowId, m_58904_(), m_58899_(), playerInventory, playerEntity);
    }

    /**
     * No integer fields are synced for this block entity, and getField always returns 0.
     */
    @Override
    public void setField(int field, int value) {

    }

    @Override
    public int getField(int field) {
        return 0;
    }

    public BaseFluidTank getFluidTank() {
        return fluidTank;
    }

    public FluidStack getTankFluid() {
        return this.fluidTank.getFluid();
    }

    /**
     * Replaces the tank contents through fluidTank.setFluid rather than through fill.
     */
    @Override
    public void setFluid(FluidStack fluid) {
        this.fluidTank.setFluid(fluid);
    }

    @Override
    public Optional<ItemSlotLayout> getSlotLayout() {
        // Slots 0 and 2 are inputs and slots 1 and 3 are outputs, matching the slot pairs used by
        // fillInternal and drainInternal.
        return Optional.ofNullable(ItemSlotLayout
                .builder()
                .addSlot(0, ItemSlotLayout.SlotType.INPUT)
                .addSlot(2, ItemSlotLayout.SlotType.INPUT)
                .addSlot(1, ItemSlotLayout.SlotType.OUTPUT)
                .addSlot(3, ItemSlotLayout.SlotType.OUTPUT)
                .build());
    }

    @Override
    protected ItemHandlerMaster createItemHandler(ItemSlotLayout layout) {
        return new ItemHandlerMaster(getIoConfig(), layout) {
            @Override
            protected void onContentsChanged(int slot) {
                // Input slots 0 and 2 play WATERHIT and output slots 1 and 3 play BUCKET. Every
                // change, in any slot, ends in m_6596_.
                if (slot == 0) {
                    f_58857_.m_7785_(m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_(), SoundRegistry.WATERHIT.get(), SoundSource.BLOCKS, 0.5F, 1.0F, false);
                }
                if (slot == 2) {
                    f_58857_.m_7785_(m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_(), SoundRegistry.WATERHIT.get(), SoundSource.BLOCKS, 0.5F, 1.0F, false);
                }
                if (slot == 1) {
                    f_58857_.m_7785_(m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_(), SoundRegistry.BUCKET.get(), SoundSource.BLOCKS, 0.8F, 1.0F, false);
                }
                if (slot == 3) {
                    f_58857_.m_7785_(m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_(), SoundRegistry.BUCKET.get(), SoundSource.BLOCKS, 0.8F, 1.0F, false);
                }
                m_6596_();
            }
        };
    }
}
