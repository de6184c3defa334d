/*
 * Runs an energy-powered furnace on each server tick. It looks up a smelting recipe for the input
 * stack and checks redstone, stored energy and room in the output. It then spends COST energy each
 * tick while a timer runs down from the recipe's cooking time. When the timer reaches zero, one
 * input item is consumed and the result is added to the output. Energy and inventory changes mark
 * the block entity changed, energy is exposed through a capability that is invalidated with the
 * others, and the REDSTONE and TIMER fields are read and written by index for menu syncing.
 */
package geni.witherutils.common.block.furnace.electro;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

/**
 * A furnace run on energy: slot 0 is cooked by the smelting recipes into slot 1, using
 * {@link #COST} FE a tick for the recipe's cooking time; slot 2 holds the soul bank. With
 * redstone required it waits for a signal. The timer counts a cooking down and is above 0 while
 * one runs.
 */
public class ElectroFurnaceBlockEntity extends WitherBlockEntity implements MenuProvider {

    public enum Fields {
        REDSTONE, TIMER
    }

    public static final int CAPACITY = 64000;
    public static final int TRANSFER = 1000;
    public static final int COST = 20;
    public static final int INPUT = 0, OUTPUT = 1, SOULBANK = 2;

    /**
     * With a capacity of 64000 and COST 20, a full store lasts 3200 ticks of cooking.
     */
    private final CustomEnergyStorage energy = new CustomEnergyStorage(CAPACITY, TRANSFER) {
        @Override
        protected void onEnergyChanged() {
            m_6596_();
        }
    };
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energy);

    /**
     * withCapacitor(1, 1) gives input 0, output 1 and soul bank 2, matching the constants. The
     * override replaces the layout check, so every slot but OUTPUT accepts any item from outside.
     */
    private final ItemHandlerMaster inventory = new ItemHandlerMaster(getIoConfig(), ItemSlotLayout.withCapacitor(1, 1)) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return slot != OUTPUT;
        }

        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public ElectroFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.ELECTROFURNACE.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ElectroFurnaceBlockEntity blockentity) {
        blockentity.tick();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, ElectroFurnaceBlockEntity blockentity) {
    }

    private void tick() {
        // The lookup sees a new container holding only the input stack, built each tick.
        Optional<SmeltingRecipe> recipe = f_58857_.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(inventory.getStackInSlot(INPUT)), f_58857_);
        // Any failed check resets the timer, so a cooking cut short by lost redstone, too little
        // energy or a full output starts over from the full cooking time.
        if ((requiresRedstone() && !isPowered()) || energy.getEnergyStored() < COST || recipe.isEmpty()
                || !canOutput(recipe.get().m_8043_())) {
            timer = 0;
            setLitProperty(false);
            return;
        }
        // A new cooking starts at the recipe's cooking time; a time of 200 ticks costs 200 × 20 =
        // 4000 FE.
        if (timer <= 0)
            timer = recipe.get().m_43753_();
        // Energy is spent before the decrement, so the tick that finishes the item also pays.
        energy.consumeEnergy(COST);
        timer--;
        setLitProperty(true);
        if (timer <= 0) {
            ItemStack result = recipe.get().m_8043_();
            ItemStack out = inventory.getStackInSlot(OUTPUT);
            // An empty output gets a copy of the result; otherwise a grown copy is written back
            // rather than the stored stack being changed in place.
            inventory.setStackInSlot(OUTPUT, out.m_41619_() ? result.m_41777_() : grown(out, result.m_41613_()));
            // The input item is removed only after the output has been written.
            inventory.extractItem(INPUT, 1, false);
        }
    }

    private boolean canOutput(ItemStack result) {
        ItemStack out = inventory.getStackInSlot(OUTPUT);
        // The output fits when it is empty, or when it holds the same item and the combined count
        // stays within its max size. For example, 63 plus 1 fits a 64 stack, but 64 plus 1 does
        // not.
        return out.m_41619_() || (out.m_41720_() == result.m_41720_() && out.m_41613_() + result.m_41613_() <= out.m_41741_());
    }

    /**
     * Grows a copy and leaves the stack passed in untouched.
     */
    private static ItemStack grown(ItemStack stack, int amount) {
        ItemStack copy = stack.m_41777_();
        copy.m_41769_(amount);
        return copy;
    }

    @Override
    public ItemHandlerMaster getItemHandler() {
        return inventory;
    }

    @Override
    public IItemHandler getPrimaryInventory() {
        return inventory;
    }

    public int getEnergyMax() {
        return CAPACITY;
    }

    @Override
    public void setField(int field, int value) {
        // An index outside 0-1 throws ArrayIndexOutOfBoundsException.
        switch (Fields.values()[field]) {
            // Only the parity is kept: any odd value sets the flag and any even value clears it.
            case REDSTONE -> this.needsRedstone = value % 2;
            case TIMER -> this.timer = value;
        }
    }

    @Override
    public int getField(int field) {
        return switch (Fields.values()[field]) {
            case REDSTONE -> this.needsRedstone;
            case TIMER -> this.timer;
        };
    }

    @Override
    public Component m_5446_() {
        return new TextComponent(m_58903_().getRegistryName().m_135815_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player playerEntity) {
        return new ElectroFurnaceContainer(id, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityEnergy.ENERGY)
            return energyCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // The energy capability is invalidated after the base capabilities, so anyone holding it
        // sees it gone once the block entity is removed.
        energyCap.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Energy is loaded from the "energy" compound before the base class data; saving writes
        // the same key.
        energy.deserializeNBT(tag.m_128469_("energy"));
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("energy", energy.serializeNBT());
        super.m_183515_(tag);
    }
}
