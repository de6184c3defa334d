/*
 * Runs an energy-powered furnace with two modes. On each server tick it looks up the result for
 * the current mode and checks power, redstone and room in the output. It then counts a timer down
 * one step per tick while drawing energy. When the timer runs out, the result is added to the
 * output and the inputs are taken. The container reads and sets mode, redstone and timer as
 * numbered fields.
 */
package geni.witherutils.common.block.furnace.alloy;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.common.item.crafting.WitherRecipeType;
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
 * The alloy furnace, run on energy. MODE 0 smelts slot 1 like a furnace; MODE 1 makes the
 * alloy whose {@link AlloyFurnaceRecipe} matches slots 0-2, taking one item from each filled
 * input. Results go to slot 3; slot 4 holds the soul bank. Each cooking uses {@link #COST} FE a
 * tick; with redstone required it waits for a signal.
 */
public class AlloyFurnaceBlockEntity extends WitherBlockEntity implements MenuProvider {

    public enum Fields {
        REDSTONE, MODE, TIMER
    }

    public static final int CAPACITY = 64000;
    public static final int TRANSFER = 1000;
    public static final int COST = 20;
    /** The ticks one alloy takes. */
    public static final int ALLOYTIME = 100;
    public static final int OUTPUT = 3, SOULBANK = 4;

    private int mode = 0;

    private final CustomEnergyStorage energy = new CustomEnergyStorage(CAPACITY, TRANSFER) {
        @Override
        protected void onEnergyChanged() {
            m_6596_();
        }
    };
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energy);

    private final ItemHandlerMaster inventory = new ItemHandlerMaster(getIoConfig(), ItemSlotLayout.withCapacitor(3, 1)) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Refuses only the output slot, so results reach slot 3 only through setStackInSlot in
            // tick.
            return slot != OUTPUT;
        }

        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public AlloyFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.ALLOYFURNACE.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AlloyFurnaceBlockEntity blockentity) {
        blockentity.tick();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, AlloyFurnaceBlockEntity blockentity) {
    }

    private void tick() {
        ItemStack result = ItemStack.f_41583_;
        int duration = ALLOYTIME;
        if (mode == 1) {
            // Mode 1 passes this block entity itself as the container, so the alloy recipe reads
            // slots 0-2 directly; its duration stays ALLOYTIME.
            Optional<AlloyFurnaceRecipe<WitherBlockEntity>> alloy = f_58857_.m_7465_().m_44015_(WitherRecipeType.ALLOYFURNACE, this, f_58857_);
            if (alloy.isPresent())
                result = alloy.get().m_8043_();
        }
        else {
            // Mode 0 wraps slot 1 alone in a one-slot container for the smelting lookup and takes
            // that recipe's time as the duration; a value of 200 means 200 ticks and 200 × 20 =
            // 4000 FE.
            Optional<SmeltingRecipe> smelting = f_58857_.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(inventory.getStackInSlot(1)), f_58857_);
            if (smelting.isPresent()) {
                result = smelting.get().m_8043_();
                duration = smelting.get().m_43753_();
            }
        }
        // Any blocker resets the timer to 0, so progress is lost, not paused: an alloy stopped at
        // tick 99 of 100 starts over. No energy is drawn while blocked.
        if ((requiresRedstone() && !isPowered()) || energy.getEnergyStored() < COST || result.m_41619_() || !canOutput(result)) {
            timer = 0;
            setLitProperty(false);
            return;
        }
        // A timer of 0 means nothing is cooking, so a new run starts at the full duration. With
        // ALLOYTIME the timer is set to 100 and reaches 0 on the hundredth tick, costing 100 × 20
        // = 2000 FE.
        if (timer <= 0)
            timer = duration;
        energy.consumeEnergy(COST);
        timer--;
        setLitProperty(true);
        if (timer <= 0) {
            // An empty output takes the result. Otherwise a stack rebuilt from the output grows by
            // the result's count; canOutput has already checked that the sum fits.
            ItemStack out = inventory.getStackInSlot(OUTPUT);
            if (out.m_41619_()) {
                out = result.m_41777_();
            }
            else {
                out = out.m_41777_();
                out.m_41769_(result.m_41613_());
            }
            inventory.setStackInSlot(OUTPUT, out);
            // Mode 1 takes one item from each of slots 0-2; mode 0 takes one from slot 1 only.
            if (mode == 1) {
                for (int i = 0; i < 3; i++)
                    inventory.extractItem(i, 1, false);
            }
            else {
                inventory.extractItem(1, 1, false);
            }
        }
    }

    private boolean canOutput(ItemStack result) {
        ItemStack out = inventory.getStackInSlot(OUTPUT);
        // With an item in the output, the result must be the same item, and the output's m_41613_
        // plus the result's must stay within the output's m_41741_. For example, 60 plus 4 fits a
        // limit of 64, but 62 plus 4 does not.
        return out.m_41619_() || (out.m_41720_() == result.m_41720_() && out.m_41613_() + result.m_41613_() <= out.m_41741_());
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

    public int getMode() {
        return mode;
    }

    @Override
    public void setField(int field, int value) {
        switch (Fields.values()[field]) {
            case REDSTONE -> this.needsRedstone = value % 2;
            case MODE -> {
                // Switching mode resets the timer, so a run started in one mode never finishes
                // with the other mode's result and inputs.
                if (this.mode != value % 2)
                    this.timer = 0;
                this.mode = value % 2;
            }
            case TIMER -> this.timer = value;
        }
    }

    @Override
    public int getField(int field) {
        return switch (Fields.values()[field]) {
            case REDSTONE -> this.needsRedstone;
            case MODE -> this.mode;
            case TIMER -> this.timer;
        };
    }

    @Override
    public Component m_5446_() {
        // The name shown is the path of the block entity type's registry name.
        return new TextComponent(m_58903_().getRegistryName().m_135815_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player playerEntity) {
        return new AlloyFurnaceContainer(id, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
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
        energyCap.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Energy and mode are read before the base class loads its own data, and written before it
        // saves, under the keys "energy" and "mode".
        energy.deserializeNBT(tag.m_128469_("energy"));
        this.mode = tag.m_128451_("mode");
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("energy", energy.serializeNBT());
        tag.m_128405_("mode", mode);
        super.m_183515_(tag);
    }
}
