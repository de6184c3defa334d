/*
 * Runs the placer: a 6400-unit energy store, a two-slot item buffer and a fake player that puts
 * blocks in front of the facing side. Each tick reads the facing, pulls items from side neighbours
 * when f_46443_ is false, and then checks energy, the target block, the redstone setting and the
 * stack. The faketimer countdown gates how often a placement happens. A placement uses either the
 * single block in front or up to five in a row, and each block placed costs one item and 200
 * energy. The redstone, render, range and speed settings are exposed as int fields indexed by
 * Fields so the menu can sync them. All settings except the redstone flag are saved with energy
 * and inventory.
 */
package geni.witherutils.common.block.actor.placer;

import com.mojang.authlib.GameProfile;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.block.actor.clicker.ClickerBlock;
import geni.witherutils.common.util.UtilCompatibility;
import geni.witherutils.common.util.UtilFakePlayer;
import geni.witherutils.registry.EntityRegistry;

import java.lang.ref.WeakReference;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class PlacerBlockEntity extends WitherBlockEntity implements MenuProvider {

    /**
     * Equal to the capacity given to storage below.
     */
    public static final int MAX = 6400;
    /**
     * Fixed profile used to create the fake player when setPlayer was never called.
     */
    public static final GameProfile PLACERJOE = new GameProfile(UUID.fromString("36f373ac-29ef-4150-b664-e7e6006efcd8"), "[PlacerJoe]");

    GameProfile profile;
    /**
     * Filled in only when a placement first fires on a ServerLevel, after which the null check
     * stops it from being built again.
     */
    WeakReference<UtilFakePlayer.UsefulFakePlayer> placerJoe;

    /**
     * Ticks left before the next placement. resetFakeTimer reloads it.
     */
    private int faketimer;
    public int render = 0;
    public int range = 0; 
    public int speed = 0;

    CustomEnergyStorage storage = new CustomEnergyStorage(6400, 1600);
    private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> storage);
    ItemStackHandler inventory = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    private final LazyOptional<IItemHandler> invCap = LazyOptional.of(() -> inventory);

    /**
     * The ordinal of each constant is the id used by setField and getField, and values().length
     * sets how many fields PlacerContainer tracks. Reordering these constants changes which GUI id
     * controls which setting.
     */
    public enum Fields {
        REDSTONE,
        RENDER,
        RANGE,
        SPEED;
    }

    public PlacerBlockEntity(BlockPos pos, BlockState state) {
        super((BlockEntityType<?>) EntityRegistry.ACTORPLACERBLOCKENTITY.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, PlacerBlockEntity event) {
        event.tick();
    }

    public static <E extends BlockEntity> void clientTick(Level level, BlockPos pos, BlockState state, PlacerBlockEntity event) {
        event.tick();
    }

    public void tick() {
        // Reads ClickerBlock.FACING from this block's own state, so the placer's state must carry
        // that property.
        Direction facing = f_58857_.m_8055_(f_58858_).m_61143_(ClickerBlock.FACING);
        BlockPos targetpos = f_58858_.m_142300_(facing);
        BlockState state = f_58857_.m_8055_(targetpos);
        if (!f_58857_.f_46443_) autoInput();
        syncEnergy();
        // Every condition must hold before work starts: at least 200 energy for one placement, the
        // target passing m_60795_, redstone if required, and a non-empty stack. If any one fails,
        // the else branch turns LIT off and restarts the countdown.
        if (storage.getEnergyStored() >= 200 && state.m_60795_() && (!requiresRedstone() || isPowered()) && !this.getStackFromSlot().m_41619_()) {

            this.setLitProperty(true);

            // After a reset to 20, twenty ticks only decrement the timer, and the twenty-first
            // tick places, so blocks go down every 21 ticks. With speed 1 the reset value is 1,
            // which gives every 2 ticks.
            if (faketimer > 0) {
                faketimer--;
                return;
            }

            this.resetFakeTimer();

            this.f_58857_.m_5594_(null, targetpos, SoundEvents.f_12447_, SoundSource.PLAYERS, 0.8F, 1.0F);

            if (!this.f_58857_.f_46443_ && this.f_58857_ instanceof ServerLevel) {
                // The fake player uses the placing player's profile if setPlayer stored one, and
                // PLACERJOE otherwise.
                if (placerJoe == null)
                    placerJoe = new WeakReference<>(UtilFakePlayer.getPlayer(f_58857_, profile != null ? profile : PLACERJOE));

                if (placerJoe != null && !this.f_58857_.f_46443_) {
                    UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), f_58858_, facing, getStackFromSlot().m_41777_(), false);
                    // if range is wide
                    if (this.range != 0 && this.getStackFromSlot().m_41613_() > 4 && storage.getEnergyStored() >= 1000) {
                        for(int i = 0; i < 5; ++i ) {
                            BlockPos coordsBlock = f_58858_.m_5484_(facing, i + 1);
                            // The block placed comes from the fake player's m_21205_ item, which
                            // setupFakePlayerForUse has just been given from the slot stack.
                            if (this.f_58857_.m_8055_(coordsBlock).m_60795_() && this.f_58857_.m_46597_(coordsBlock, Block.m_49814_(placerJoe.get().m_21205_().m_41720_()).m_49966_())){
                                this.getStackFromSlot().m_41774_(1);
                                storage.extractEnergy(200, false);
                            }
                        }
                    }
                    // if single mode
                    if (this.range == 0 && storage.getEnergyStored() >= 200 && this.f_58857_.m_46597_(targetpos, Block.m_49814_(placerJoe.get().m_21205_().m_41720_()).m_49966_())) {
                        this.getStackFromSlot().m_41774_(1);
                        storage.extractEnergy(200, false);
                    }
                }
            }
        } else {
            this.setLitProperty(false);
            this.resetFakeTimer();
        }

    }

    /**
     * Returns the new value so callers can read it directly.
     */
    public int resetFakeTimer() {
        this.faketimer = 20;
        if (this.speed == 1) {
            this.faketimer = 1;
        }
        return this.faketimer;
    }

    /**
     * Scans the four side neighbours. The front and back are skipped, which are the same two sides
     * getCapability refuses.
     */
    public void autoInput() {
        for(Direction facings : Direction.values()) {
            if (facings == getCurrentFacing() || facings == getCurrentFacing().m_122424_()) {
                continue;
            }
            BlockEntity blockentity = f_58857_.m_7702_(f_58858_.m_142300_(facings));
            IItemHandler capability = UtilCompatibility.getItemHandler(blockentity, facings);
            if (blockentity == null || capability == null) {
                continue;
            }
            for (int i = 0; i < capability.getSlots(); i++) {
                // Pulls only on game ticks divisible by 4, and skips source slots whose item is
                // the Blocks.f_50016_ item.
                if (f_58857_.m_46467_() % 4 == 0L && capability.getStackInSlot(i).m_41720_() != Blocks.f_50016_.m_5456_()) { 
                    // Each local slot is filled with a simulated extract and insert first, then
                    // the real ones, so nothing is taken unless that slot accepts one item. One
                    // source slot can feed both local slots in the same pass, so it can give up to
                    // two items.
                    if (this.inventory.getStackInSlot(0).m_41613_() < 64 && this.inventory.insertItem(0, capability.extractItem(i, 1, true), true).m_41619_()) { this.inventory.insertItem(0, capability.extractItem(i, 1, false), false); }
                    if (this.inventory.getStackInSlot(1).m_41613_() < 64 && this.inventory.insertItem(1, capability.extractItem(i, 1, true), true).m_41619_()) { this.inventory.insertItem(1, capability.extractItem(i, 1, false), false); }
                }
            }
        }
    }

    /**
     * Slot 0 is preferred, and slot 1 is used only when slot 0 is empty. tick uses up items by
     * shrinking the stack returned here.
     */
    public ItemStack getStackFromSlot() {
        ItemStack stackfirst = inventory.getStackInSlot(0);
        ItemStack stacksecond = inventory.getStackInSlot(1);
        if (stackfirst.m_41619_()) {
            return stacksecond;
        }
        return stackfirst;
    }

    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing) {
        // The item and energy capabilities are given on the four sides. The front and back fall
        // through to the super result.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && (facing != getCurrentFacing() && facing != getCurrentFacing().m_122424_())) {
            return invCap.cast();
        }
        if (capability == CapabilityEnergy.ENERGY && (facing != getCurrentFacing() && facing != getCurrentFacing().m_122424_())) {
            return energyCap.cast();
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCap.invalidate();
        invCap.invalidate();
    }

    /**
     * These keys must match the ones written in m_183515_.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        storage.deserializeNBT(tag.m_128469_("energy"));
        inventory.deserializeNBT(tag.m_128469_("inv"));
        this.render = tag.m_128451_("render");
        this.range = tag.m_128451_("range");
        this.speed = tag.m_128451_("speed");
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("energy", storage.serializeNBT());
        tag.m_128365_("inv", inventory.serializeNBT());
        tag.m_128405_("render", this.render);
        tag.m_128405_("range", this.range);
        tag.m_128405_("speed", this.speed);
        super.m_183515_(tag);
    }

    @Override
    public Component m_5446_() {
        // The display name is the path of the block entity type's registry name.
        return new TextComponent(m_58903_().getRegistryName().m_135815_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int i, Inventory playerInventory, Player playerEntity) {
        return new PlacerContainer(i, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
    }

    public void setFaketimer(int faketimer) {
        this.faketimer = faketimer;
    }

    public int getFaketimer() {
        return faketimer;
    }

    @Nonnull
    @Override
    public BlockEntity getBlockEntity() {
        return this;
    }

    /**
     * PlacerBlock calls this on placement. The profile is read only when placerJoe is first
     * created, so a later call does not change an existing fake player.
     */
    public void setPlayer(Player player) {
        this.profile = player.m_36316_();
        m_6596_();
    }

    /**
     * Valid only after tick has created placerJoe.
     */
    UtilFakePlayer.UsefulFakePlayer getFakePlayer() {
        return placerJoe.get();
    }

    public int getRender() {
        return this.render;
    }

    public void setRender(int value) {
        this.render = value;
    }

    public int getRange() {
        return this.range;
    }

    public void setRange(int value) {
        this.range = value;
    }

    public int getSpeed() {
        return this.speed;
    }

    public void setSpeed(int value) {
        this.speed = value;
    }

    @Override
    public void setField(int id, int field) {
        // id picks a Fields constant by ordinal, so ids outside 0 to 3 throw. A non-negative value
        // becomes 0 or 1, for example 3 becomes 1 and 2 becomes 0.
        switch (Fields.values()[id]) {
        case REDSTONE:
            needsRedstone = field % 2;
            break;
        case RENDER:
            render = field % 2;
            break;
        case RANGE:
            range = field % 2;
            break;
        case SPEED:
            speed = field % 2;
            break;
        default:
            break;
        }
    }

    @Override
    public int getField(int id) {
        switch (Fields.values()[id]) {
        case REDSTONE:
            return needsRedstone;
        case RENDER:
            return render;
        case RANGE:
            return range;
        case SPEED:
            return speed;
        default:
            break;
        }
        return 0;
    }

    @Override
    public IItemHandler getPrimaryInventory() {
        return inventory;
    }

}
