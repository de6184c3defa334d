package geni.witherutils.common.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import geni.witherutils.common.data.sidecontrol.IOConfig;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * The base of the mod's machines: numbered int fields for menus and packets, the redstone mode,
 * a shared timer, the LIT state, energy moved to neighbours, and the item inventory offered as a
 * capability and as a vanilla {@link Container}.
 * @category Base Class
 */
public abstract class WitherBlockEntity extends BlockEntity implements Container {

	/** 1 when the machine needs a redstone signal to work; saved with the machine. */
	protected int needsRedstone = 0;
	/** A countdown the machines use as they like; not saved. */
	protected int timer = 0;
	/** 1 while an energy machine passes its energy on; saved with the machine. */
	protected int flowing = 0;

	private LazyOptional<IItemHandler> inventoryCap;
	private ItemHandlerMaster itemHandler;
	private final IOConfig ioConfig = new IOConfig();

	public WitherBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public abstract void setField(int field, int value);

	public abstract int getField(int field);

	public void setFieldString(int field, String value) {
	}

	public String getFieldString(int field) {
		return "";
	}

	/**
	 * The machine's item inventory, or null when it has none.
	 */
	@Nullable
	public IItemHandler getPrimaryInventory() {
		return getItemHandler();
	}

	public BlockEntity getBlockEntity() {
		return this;
	}

	public int getTimer() {
		return timer;
	}

	public boolean requiresRedstone() {
		return this.needsRedstone == 1;
	}

	public boolean isPowered() {
		return f_58857_ != null && f_58857_.m_46753_(f_58858_);
	}

	/**
	 * Sets LIT on the block in the level; a block without LIT is left as it is.
	 */
	public void setLitProperty(boolean lit) {
		if (f_58857_ == null)
			return;
		BlockState state = f_58857_.m_8055_(f_58858_);
		if (state.m_61138_(WitherBlock.LIT) && state.m_61143_(WitherBlock.LIT) != lit)
			f_58857_.m_7731_(f_58858_, state.m_61124_(WitherBlock.LIT, lit), 3);
	}

	/**
	 * The FACING of the block, six-way or horizontal; NORTH for a block without one.
	 */
	public Direction getCurrentFacing() {
		BlockState state = f_58857_ == null ? m_58900_() : f_58857_.m_8055_(f_58858_);
		if (state.m_61138_(BlockStateProperties.f_61372_))
			return state.m_61143_(BlockStateProperties.f_61372_);
		if (state.m_61138_(BlockStateProperties.f_61374_))
			return state.m_61143_(BlockStateProperties.f_61374_);
		return Direction.NORTH;
	}

	/**
	 * Pushes up to amount FE from this machine's energy into the neighbour on that side.
	 */
	public void moveEnergy(Direction side, int amount) {
		if (f_58857_ == null)
			return;
		IEnergyStorage own = getCapability(CapabilityEnergy.ENERGY, side).orElse(null);
		if (own == null || own.getEnergyStored() <= 0)
			return;
		BlockEntity neighbour = f_58857_.m_7702_(f_58858_.m_142300_(side));
		if (neighbour == null)
			return;
		IEnergyStorage other = neighbour.getCapability(CapabilityEnergy.ENERGY, side.m_122424_()).orElse(null);
		if (other == null || !other.canReceive())
			return;
		int offered = own.extractEnergy(amount, true);
		int accepted = other.receiveEnergy(offered, false);
		if (accepted > 0) {
			own.extractEnergy(accepted, false);
			neighbour.m_6596_();
			m_6596_();
		}
	}

	/**
	 * Moves up to max items from source into the inventory of the neighbour on that side.
	 */
	public void moveItems(Direction side, int max, IItemHandler source) {
		if (f_58857_ == null || source == null)
			return;
		BlockEntity neighbour = f_58857_.m_7702_(f_58858_.m_142300_(side));
		if (neighbour == null)
			return;
		IItemHandler target = neighbour.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side.m_122424_()).orElse(null);
		if (target == null)
			return;
		for (int slot = 0; slot < source.getSlots() && max > 0; slot++) {
			ItemStack offered = source.extractItem(slot, max, true);
			if (offered.m_41619_())
				continue;
			ItemStack rest = ItemHandlerHelper.insertItem(target, offered, false);
			int moved = offered.m_41613_() - rest.m_41613_();
			if (moved > 0) {
				source.extractItem(slot, moved, false);
				max -= moved;
			}
		}
	}

	/**
	 * The layout of the machine's ItemHandlerMaster inventory; empty for a machine without one.
	 */
	public Optional<ItemSlotLayout> getSlotLayout() {
		return Optional.empty();
	}

	/**
	 * Builds the inventory for the layout; machines override it to react to changes.
	 */
	protected ItemHandlerMaster createItemHandler(ItemSlotLayout layout) {
		return new ItemHandlerMaster(getIoConfig(), layout) {
			@Override
			protected void onContentsChanged(int slot) {
				m_6596_();
			}
		};
	}

	/**
	 * The inventory laid out by getSlotLayout, made on first use (null without a layout).
	 */
	public ItemHandlerMaster getItemHandler() {
		if (itemHandler == null)
			itemHandler = getSlotLayout().map(this::createItemHandler).orElse(null);
		return itemHandler;
	}

	public IOConfig getIoConfig() {
		return ioConfig;
	}

	/**
	 * True every tenth game tick: the pace of machines that need not act each tick.
	 */
	public boolean shouldActSlow() {
		return f_58857_ != null && f_58857_.m_46467_() % 10 == 0;
	}

	/**
	 * Moves up to max mB from one fluid handler to the other; returns the amount moved.
	 */
	public int moveFluids(IFluidHandler from, IFluidHandler to, int max) {
		FluidStack offered = from.drain(max, IFluidHandler.FluidAction.SIMULATE);
		if (offered.isEmpty())
			return 0;
		int accepted = to.fill(offered, IFluidHandler.FluidAction.SIMULATE);
		if (accepted <= 0)
			return 0;
		FluidStack moved = from.drain(accepted, IFluidHandler.FluidAction.EXECUTE);
		to.fill(moved, IFluidHandler.FluidAction.EXECUTE);
		m_6596_();
		return moved.getAmount();
	}

	/**
	 * Sets the fluid of a machine with a tank.
	 */
	public void setFluid(FluidStack fluid) {
	}

	/**
	 * Called when a neighbour changes: machines that keep neighbour capabilities refresh them.
	 */
	public void updateCache() {
	}

	/**
	 * Marks the machine changed and sends its state to the clients watching it, so a changed
	 * energy amount shows there.
	 */
	public void syncEnergy() {
		m_6596_();
		if (f_58857_ != null && !f_58857_.f_46443_) {
			BlockState state = f_58857_.m_8055_(f_58858_);
			f_58857_.m_7260_(f_58858_, state, state, 3);
		}
	}

	/**
	 * The stacks dropped when the block is removed: everything in the primary inventory.
	 */
	protected Iterable<ItemStack> getDropHandler() {
		List<ItemStack> stacks = new ArrayList<>();
		IItemHandler inventory = getPrimaryInventory();
		if (inventory != null)
			for (int i = 0; i < inventory.getSlots(); i++)
				stacks.add(inventory.getStackInSlot(i));
		return stacks;
	}

	/**
	 * The item capability offered on every side; by default the primary inventory.
	 */
	@Nonnull
	protected LazyOptional<IItemHandler> getInventoryCap() {
		if (inventoryCap == null) {
			IItemHandler inventory = getPrimaryInventory();
			inventoryCap = inventory == null ? LazyOptional.empty() : LazyOptional.of(() -> inventory);
		}
		return inventoryCap;
	}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return getInventoryCap().cast();
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		if (inventoryCap != null)
			inventoryCap.invalidate();
		inventoryCap = null;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		this.needsRedstone = tag.m_128451_("needsRedstone");
		this.flowing = tag.m_128451_("flowing");
		if (getItemHandler() != null && tag.m_128441_("inventory"))
			getItemHandler().deserializeNBT(tag.m_128469_("inventory"));
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128405_("needsRedstone", this.needsRedstone);
		tag.m_128405_("flowing", this.flowing);
		if (getItemHandler() != null)
			tag.m_128365_("inventory", getItemHandler().serializeNBT());
		super.m_183515_(tag);
	}

	@Override
	public CompoundTag m_5995_() {
		return m_187482_();
	}

	@Nullable
	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
	}

	// The vanilla Container view, over the primary inventory.

	@Override
	public int m_6643_() {
		IItemHandler inventory = getPrimaryInventory();
		return inventory == null ? 0 : inventory.getSlots();
	}

	@Override
	public boolean m_7983_() {
		for (int i = 0; i < m_6643_(); i++)
			if (!m_8020_(i).m_41619_())
				return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int index) {
		IItemHandler inventory = getPrimaryInventory();
		return inventory == null || index < 0 || index >= inventory.getSlots() ? ItemStack.f_41583_ : inventory.getStackInSlot(index);
	}

	@Override
	public ItemStack m_7407_(int index, int count) {
		IItemHandler inventory = getPrimaryInventory();
		return inventory == null ? ItemStack.f_41583_ : inventory.extractItem(index, count, false);
	}

	@Override
	public ItemStack m_8016_(int index) {
		ItemStack stack = m_8020_(index);
		m_6836_(index, ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int index, ItemStack stack) {
		if (getPrimaryInventory() instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(index, stack);
	}

	@Override
	public boolean m_6542_(Player player) {
		return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
				&& player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
	}

	@Override
	public void m_6211_() {
		for (int i = 0; i < m_6643_(); i++)
			m_6836_(i, ItemStack.f_41583_);
	}
}
