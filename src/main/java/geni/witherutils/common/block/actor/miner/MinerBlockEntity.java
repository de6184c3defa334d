/*
 * Runs the miner's work. Each tick, it spins a wheel up while energy is stored and the redstone
 * rule allows it. Once the wheel is at full speed, and after a countdown, a fake player breaks the
 * block in front, or up to five blocks in a line. The fake player uses a fixed tool that carries
 * the enchantments of input slot 1, and each break wears the item in slot 0. Drops are captured
 * into six output slots, and any overflow is dropped at the target. Four int fields (redstone,
 * render, range, speed) are set through setField and getField and saved to NBT along with energy
 * and items.
 */
package geni.witherutils.common.block.actor.miner;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.capabilities.ItemStackHandlerWrapper;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.block.actor.clicker.ClickerBlock;
import geni.witherutils.common.util.UtilFakePlayer;
import geni.witherutils.common.util.UtilItemStack;
import geni.witherutils.common.util.helper.InventoryHelper;
import geni.witherutils.event.WitherItemCaptureEvents;
import geni.witherutils.registry.EntityRegistry;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.checkerframework.checker.nullness.qual.NonNull;

public class MinerBlockEntity extends WitherBlockEntity implements MenuProvider {

    /**
     * Energy capacity for the storage below; MAX / 4 is 1600.
     */
    public static final int MAX = 6400;
    /**
     * Default profile for the fake player, used when no placing player was recorded.
     */
    public static final GameProfile MINERJOE = new GameProfile(UUID.fromString("36f373ac-29ef-4150-b664-e7e6006efcd8"), "[MinerJoe]");
    GameProfile profile;
    /**
     * Created lazily on the first server break and reused after that.
     */
    WeakReference<UtilFakePlayer.UsefulFakePlayer> minerJoe;

    /**
     * These limits are overwritten on every tick from speed: 30 and 0.25 normally, 90 and 0.55 in
     * fast mode.
     */
    private float maxSpeed = 30F;
    private float acceleration = 0.25F;

    public float prevFanRotation;

    public float fanRotation;

    /**
     * Wheel speed, added to fanRotation each tick; mining needs it to equal maxSpeed exactly,
     * which only happens after it is clamped.
     */
    private float currentSpeed;

    /**
     * Ticks left before the next break; refilled by resetFakeTimer.
     */
    private int faketimer;
    public int render = 0;
    public int range = 0;
    public int speed = 0;

    /**
     * Template for the tool the fake player holds; it is copied, never handed out itself.
     */
    private static final ItemStack genericDigger = new ItemStack(Items.f_42390_, 1);
    /**
     * Copy of genericDigger carrying slot 1's enchantments; null means it is rebuilt on the next
     * break.
     */
    private ItemStack diggerTool;
    ItemStackHandler inputSlots = new ItemStackHandler(2) {
        @Override
        protected int getStackLimit(int slot, @NonNull ItemStack stack) {
            // Slot 0 holds a single pickaxe item. Any other item there gets limit 0 and is
            // rejected.
            if (slot == 0 && stack.m_41720_() instanceof PickaxeItem) {
                return 1;
            }
            else if (slot == 1) {
                // Slot 1 takes one specific item, and only if at least one of its enchantments can
                // apply to genericDigger. An unenchanted copy, or any other item, gets limit 0.
                if (stack.m_41720_() == Items.f_42690_) {
                    final Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(stack);
                    if (map.isEmpty()) {
                        return 0;
                    }
                    for (final Enchantment enchantment : map.keySet()) {
                        if (enchantment.m_6081_(genericDigger)) {
                            return 1;
                        }
                    }
                    return 0;
                }
                return 0;
            }
            return 0;
        }

        @Override
        protected void onContentsChanged(int slot) {
            if (slot == 1) {
                // Clearing the cached tool makes the next break rebuild it with the enchantments
                // now in slot 1.
                diggerTool = null;
            }
            m_6596_();
        }
    };
    ItemStackHandler outputSlots = new ItemStackHandler(6) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    /**
     * One handler over both sets: indices 0-1 are inputs and 2-7 are outputs, which is why the
     * tick reads the pickaxe at index 0.
     */
    private ItemStackHandlerWrapper inventory = new ItemStackHandlerWrapper(inputSlots, outputSlots);
    private final LazyOptional<IItemHandler> invCap = LazyOptional.of(() -> inventory);

    @Override
    protected Iterable<ItemStack> getDropHandler() {
        // Drops the input stacks first, then the outputs, when the block is removed.
        return Iterables.concat(InventoryHelper.getItemHandlerIterator(inputSlots), InventoryHelper.getItemHandlerIterator(outputSlots));
    }

    public IItemHandler getItemHandler(@Nullable Direction facing) {
        return inventory;
    }

    /** energy storage for RF power */
    CustomEnergyStorage storage = new CustomEnergyStorage(MAX, MAX / 4);
    /**
     * LazyOptional wrappers are invalidated in invalidateCaps so that neighbours drop stale
     * references.
     */
    private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> storage);

    /**
     * The ordinal of each entry is the field index that the container syncs through setField and
     * getField.
     */
    public static enum Fields {
        REDSTONE, RENDER, RANGE, SPEED
    }

    public MinerBlockEntity(BlockPos blockPos, BlockState state) {
        super(EntityRegistry.ACTORMINERBLOCKENTITY.get(), blockPos, state);
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, MinerBlockEntity event) {
        event.tick();
    }

    public static <E extends BlockEntity> void clientTick(Level level, BlockPos pos, BlockState state, MinerBlockEntity event) {
        event.tick();
    }

    public void tick() {
        // The facing is read from the state using ClickerBlock's property, and the target is the
        // one neighbour on that side.
        final Direction facing = this.f_58857_.m_8055_(this.f_58858_).m_61143_(ClickerBlock.FACING);
        final BlockPos target = f_58858_.m_142300_(facing);
        final BlockState state = f_58857_.m_8055_(target);
        syncEnergy();
        prevFanRotation = fanRotation;
        // The limits are reset every tick, so switching speed takes effect at once. For example, a
        // wheel at 90 in normal mode is clamped back to 30 on the next powered tick.
        if (speed == 1) {
            maxSpeed = 90F;
            acceleration = 0.55f;
        }
        else {
            maxSpeed = 30F;
            acceleration = 0.25f;
        }
        // The wheel speeds up only with energy stored and either no redstone requirement or a
        // redstone signal. Energy is drawn only while at the cap: 1 per tick, or 11 in fast mode.
        if (storage.getEnergyStored() > 0 && (!requiresRedstone() || isPowered())) {
            // Normal mode from standstill: 0.25 per tick passes 30 on the 121st tick (30.25), is
            // clamped, and from then on is clamped again each tick.
            currentSpeed += acceleration;
            if (currentSpeed > maxSpeed) {
                if (speed == 1) {
                    storage.extractEnergy(10, false);
                }
                storage.extractEnergy(1, false);
                currentSpeed = maxSpeed;
            }
        }
        else {
            // Without power or energy, speed decays by 5% each tick and so never quite reaches
            // zero.
            currentSpeed *= 0.95F;
        }
        fanRotation += currentSpeed;
        // Mining needs a pickaxe in slot 0, full wheel speed, stored energy, a breakable target
        // and the redstone rule satisfied; failing any of these clears LIT.
        if (inventory.getStackInSlot(0).m_41619_() == false && currentSpeed == maxSpeed && storage.getEnergyStored() > 0 && isBreakable(state, target, this.f_58857_) && !state.m_60767_().m_76332_() && !state.m_60795_() && (!requiresRedstone() || isPowered())) {
            setLitProperty(true);
            // A countdown of 20 means one break every 21 qualifying ticks. In fast mode a
            // countdown of 1 means one break every 2 ticks.
            if (faketimer > 0) {
                faketimer--;
                return;
            }
            resetFakeTimer();
            // The countdown also runs on the client, but everything below is server-only.
            if (this.f_58857_.f_46443_ || !(this.f_58857_ instanceof ServerLevel)) {
                return;
            }
            if (minerJoe == null) {
                // The profile set by setPlayer is used if present; otherwise the default MINERJOE
                // profile is used.
                minerJoe = new WeakReference<>(UtilFakePlayer.getPlayer((ServerLevel) this.f_58857_, profile != null ? profile : MINERJOE));
            }
            if (diggerTool == null) {
                diggerTool = genericDigger.m_41777_();
                ItemStack enchantsStack = inputSlots.getStackInSlot(1);
                // The enchantment map read from slot 1 is copied onto the fresh tool; an empty
                // slot adds no enchantments.
                if (enchantsStack != null) {
                    EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(enchantsStack), diggerTool);
                }
            }
            if (minerJoe != null) {
                if (this.f_58857_.f_46443_ || !(this.f_58857_ instanceof ServerLevel) || this.f_58857_.restoringBlockSnapshots) { // do not drop items while restoring blockstates
                    return;
                }
                UtilFakePlayer.setupFakePlayerForUse(getFakePlayer(), this.f_58858_, facing, diggerTool.m_41777_(), false);
                // Capture starts before any break so that every drop is collected, and it must be
                // stopped below before the loop reads the list.
                WitherItemCaptureEvents.startCapturing();
                if (range != 0) {
                    // Range mode tries distances 1 to 5 along the facing. Each block that is
                    // breakable and harvestable with the tool is broken, and each one wears the
                    // slot 0 item once.
                    for (int i = 0; i < 5; i++) {
                        final BlockPos coordsBlock = f_58858_.m_5484_(facing, i + 1);
                        final BlockState coordsstate = f_58857_.m_8055_(coordsBlock);
                        if (isBreakable(coordsstate, coordsBlock, this.f_58857_) && coordsstate.canHarvestBlock((ServerLevel) this.f_58857_, coordsBlock, getFakePlayer())) {
                            getFakePlayer().f_8941_.m_9280_(coordsBlock);
                            UtilItemStack.damageItem(inventory.getStackInSlot(0));
                        }
                    }
                }
                else {
                    // In single mode, only the block directly in front is broken, and only if the
                    // tool can harvest it.
                    if (state.canHarvestBlock((ServerLevel) this.f_58857_, target, getFakePlayer())) {
                        getFakePlayer().f_8941_.m_9280_(target);
                        UtilItemStack.damageItem(inventory.getStackInSlot(0));
                    }
                }
                // The level event and the sound both use the state read at the start of the tick,
                // even in range mode.
                this.f_58857_.m_5898_((Player) getFakePlayer(), 2001, target, Block.m_49956_(state));
                final SoundType stype = state.m_60734_().getSoundType(state, f_58857_, f_58858_, null);
                if (stype != null) {
                    // The volume is 60% of the sound type's own volume.
                    this.f_58857_.m_5594_(null, f_58858_, stype.m_56777_(), SoundSource.BLOCKS, stype.m_56773_() * 0.6F, stype.m_56774_());
                }
                final LinkedList<ItemStack> stacks = WitherItemCaptureEvents.stopCapturing();
                for (final ItemStack stack : stacks) {
                    // Each drop is merged into the outputs; whatever does not fit is spawned as an
                    // item at the target position.
                    final ItemStack remainder = ItemHandlerHelper.insertItemStacked(outputSlots, stack, false);
                    if (!remainder.m_41619_()) {
                        Block.m_49840_(this.f_58857_, target, remainder);
                    }
                }
                // The fake player's main hand is emptied after each use.
                getFakePlayer().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
        }
        else {
            setLitProperty(false);
            resetFakeTimer();
        }
    }

    public int resetFakeTimer() {
        // 200 / 10 gives 20 ticks; fast mode uses 1.
        faketimer = 200 / 10;
        if (speed == 1) {
            faketimer = 1;
        }
        return faketimer;
    }

    /**
     * Blocks the miner refuses to break, whatever their hardness.
     */
    private static final HashSet<Block> blacklist = new HashSet<Block>();
    static {
        blacklist.add(Blocks.f_50016_);
        blacklist.add(Blocks.f_50752_);
        blacklist.add(Blocks.f_50083_);
        blacklist.add(Blocks.f_50257_);
        blacklist.add(Blocks.f_50446_);
        blacklist.add(Blocks.f_50258_);
        blacklist.add(Blocks.f_50142_);
        blacklist.add(Blocks.f_50375_);
    }

    private static boolean isBreakable(BlockState state, BlockPos pos, Level world) {
        final Block block = state.m_60734_();
        if (blacklist.contains(block)) {
            return false;
        }
        if (state.m_60795_()) {
            return false;
        }
        if (state.m_60767_().m_76332_()) {
            return false;
        }
        final float bh = state.m_60800_(world, pos);
        // Accepts hardness from 0 up to and including 55; negative hardness is rejected. For
        // example, -1 is refused, 55 is accepted and 55.5 is refused.
        return !(bh < 0) && !(bh > 55f);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Items and energy are exposed on the four sides other than the facing and its opposite. A
        // null side also passes these checks.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && (facing != getCurrentFacing()) && facing != getCurrentFacing().m_122424_()) {
            return invCap.cast();
        }
        else if (capability == CapabilityEnergy.ENERGY && (facing != getCurrentFacing()) && facing != getCurrentFacing().m_122424_()) {
            return energyCap.cast();
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        invCap.invalidate();
        energyCap.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Missing keys read as empty tags or 0, so old or partial data loads with defaults.
        storage.deserializeNBT(tag.m_128469_("energy"));
        inventory.deserializeNBT(tag.m_128469_("inv"));
        this.render = tag.m_128451_("render");
        this.range = tag.m_128451_("range");
        this.speed = tag.m_128451_("speed");
        // The subclass data is read before the base class loads its own data.
        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        // Uses the same keys that the load method reads.
        tag.m_128365_("energy", storage.serializeNBT());
        tag.m_128365_("inv", inventory.serializeNBT());
        tag.m_128405_("render", this.render);
        tag.m_128405_("range", this.range);
        tag.m_128405_("speed", this.speed);
        super.m_183515_(tag);
    }

    @Override
    public Component m_5446_() {
        // The display name is the raw registry path of the entity's type.
        return new TextComponent(m_58903_().getRegistryName().m_135815_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
        return new MinerContainer(windowId, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
    }

    public int getFaketimer() {
        return faketimer;
    }

    public void setFaketimer(int faketimer) {
        this.faketimer = faketimer;
    }

    @Override
    @Nonnull
    public BlockEntity getBlockEntity() {
        return this;
    }

    public void setPlayer(Player player) {
        profile = player.m_36316_();
        this.m_6596_();
    }

    UtilFakePlayer.UsefulFakePlayer getFakePlayer() {
        return minerJoe.get();
    }

    public int getRender() {
        return render;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public void setField(int field, int value) {
        // field must be 0 to 3, an ordinal of Fields. value % 2 turns 2 into 0 and 3 into 1.
        switch (Fields.values()[field]) {
        case REDSTONE:
            this.needsRedstone = value % 2;
            break;
        case RENDER:
            this.render = value % 2;
            break;
        case RANGE:
            this.range = value % 2;
            break;
        case SPEED:
            this.speed = value % 2;
            break;
        }
    }

    @Override
    public int getField(int field) {
        // Every ordinal is handled, so the trailing 0 is returned only if Fields grows.
        switch (Fields.values()[field]) {
        case REDSTONE:
            return needsRedstone;
        case RENDER:
            return render;
        case RANGE:
            return range;
        case SPEED:
            return speed;
        }
        return 0;
    }

    @Override
    public IItemHandler getPrimaryInventory() {
        return this.inventory;
    }

}
