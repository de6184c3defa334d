/*
 * Holds a 64000-capacity energy buffer, shared as the Forge energy capability on every side, plus
 * a one-item slot for charging items and an on/off export flag for each of the six sides. Each
 * tick it syncs energy and sets the lit property from the flowing flag. On the server it then
 * pushes energy to the enabled sides in a shuffled order and charges the item in the slot. The
 * side flags and the flowing value are exposed as int fields, indexed by the `Fields` ordinal, for
 * the container to sync. The side flags, energy and slot are written to and read back from NBT.
 */
package geni.witherutils.common.block.capacitor;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.Colour;
import geni.witherutils.registry.EntityRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class CapacitorBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * The most energy moved into the slotted item per tick.
	 */
	private static final int SLOT_CHARGING_RATE = 8000;

	/**
	 * Maps each direction to whether energy is exported there. The constructor fills all six with
	 * false, so lookups never unbox a missing value.
	 */
	private Map<Direction, Boolean> poweredSides;

	CustomEnergyStorage energy = new CustomEnergyStorage(64000, 16000);
	/**
	 * Handed out by `getCapability`. It is rebuilt in `reviveCaps` because the invalidated one
	 * cannot be reused.
	 */
	private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energy);

	/**
	 * Matches the buffer capacity; `tickCableFlow` uses a quarter of it, 16000, as the amount per
	 * side.
	 */
	public static final int MAX = 64000;
	
	private int ticksElapsed;

	/**
	 * The one slot shared with the container's slot, holding the item to charge.
	 */
	ItemStackHandler batterySlots = new ItemStackHandler(1) {
		// dont allow more than 1 item per slot
		@Override
		public int getSlotLimit(int slot) {
			return 1;
		}

		@Override
		protected void onContentsChanged(int slot) {
			// Marks the entity changed so the slot contents get saved.
			m_6596_();
		}
	};

	/**
	 * The ordinals are the field ids: FLOWING=0, N=1, E=2, S=3, W=4, U=5, D=6. This order differs
	 * from `Direction.values()`, so `getField` and `setField` map each constant by name.
	 */
	enum Fields {

		FLOWING,

		N, E, S, W, U, D

	}

	public CapacitorBlockEntity(BlockPos pos, BlockState blockState) {
		super(EntityRegistry.CAPACITORBLOCKENTITY.get(), pos, blockState);
		this.flowing = 0;
		this.poweredSides = new HashMap<Direction, Boolean>();
		for (Direction d : Direction.values()) {
			poweredSides.put(d, false);
		}
	}

	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState,
			CapacitorBlockEntity blockEntity) {
		blockEntity.tick();
	}

	public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState,
			CapacitorBlockEntity blockEntity) {
		blockEntity.tick();
	}

	/**
	 * Runs on both client and server; `ticksElapsed` grows on each side and drives the renderer's
	 * spin.
	 */
	public void tick() {
		syncEnergy();
		// Only a flowing value of exactly 1 counts as active.
		boolean isFlowing = getFlowing() == 1;
		this.setLitProperty(isFlowing);
		if (isFlowing && !f_58857_.f_46443_) {
			tickCableFlow();
		}
		chargeSlot();
		ticksElapsed++;
	}

	/**
	 * Charges only on the server, and only when the slotted stack has the energy capability.
	 */
	private void chargeSlot() {
		if (f_58857_.f_46443_) {
			return; // server only
		}
		ItemStack targ = batterySlots.getStackInSlot(0);
		IEnergyStorage storage = targ.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
		if (storage != null) {
			// A simulated extract finds what the buffer could give, up to 8000. The transfer
			// happens only when that whole amount fits in the item. The buffer then loses exactly
			// what the item accepted. Example: buffer 20000, item at 0/10000 → 8000 moves.
			int extracted = energy.extractEnergy(SLOT_CHARGING_RATE, true);
			if (extracted > 0 && storage.getEnergyStored() + extracted <= storage.getMaxEnergyStored()) {
				energy.extractEnergy(storage.receiveEnergy(extracted, false), false);
			}
		}
	}

	public boolean getSideHasPower(Direction side) {
		return this.poweredSides.get(side);
	}

	public int getSideField(Direction side) {
		return this.getSideHasPower(side) ? 1 : 0;
	}

	/**
	 * Only 1 enables the side; any other value disables it.
	 */
	public void setSideField(Direction side, int pow) {
		this.poweredSides.put(side, pow == 1);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap == CapabilityEnergy.ENERGY) {
			// The same storage is returned for every side, including a null side.
			return energyCap.cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		// Invalidating lets holders of the old optional see that it is gone.
		energyCap.invalidate();
	}

	@Override
	public void reviveCaps() {
		super.reviveCaps();
		energyCap = LazyOptional.of(() -> energy);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		for (Direction d : Direction.values()) {
			// A missing `flow_<side>` key reads as false, so an older tag loads with every side
			// off.
			this.poweredSides.put(d, tag.m_128471_("flow_" + d.m_122433_()));
		}
		energy.deserializeNBT(tag.m_128469_("energy"));
		batterySlots.deserializeNBT(tag.m_128469_("invbatt"));
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		for (Direction d : Direction.values()) {
			tag.m_128379_("flow_" + d.m_122433_(), this.poweredSides.get(d));
		}
		tag.m_128365_("invbatt", batterySlots.serializeNBT());
		tag.m_128405_("flowing", this.getFlowing());
		tag.m_128365_("energy", energy.serializeNBT());
		super.m_183515_(tag);
	}

	@Override
	public Component m_5446_() {
		return new TextComponent(m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		// disable
		return null;
	}

	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player playerEntity) {
		return new CapacitorContainer(containerId, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
	}
	/**
	 * Indices 0–5 into `Direction.values()`, reshuffled on each call so no side is always served
	 * first.
	 */
	private List<Integer> rawList = IntStream.rangeClosed(0, 5).boxed().collect(Collectors.toList());

	private void tickCableFlow() {
		// export to the powered sides in random order
		Collections.shuffle(rawList);
		for (Integer index : rawList) {
			Direction exportToSide = Direction.values()[index];
			if (poweredSides.get(exportToSide)) {
				// Each enabled side is offered MAX / 4 = 16000 through `moveEnergy`.
				moveEnergy(exportToSide, CapacitorBlockEntity.MAX / 4);
			}
		}
	}

	public int getColour() {
		return Colour.packRGBA( 1, 0.3f,0.7f,0.8f) ;
	}
	public int getTicksElapsed() {
		return this.ticksElapsed; 
	}

	public int getFlowing() {
		return this.flowing;
	}
	public void setFlowing(int flowing) {
	 this.flowing= flowing;
	}

	@Override
	public int getField(int id) {
		switch (Fields.values()[id]) {
		case D:
			return this.getSideField(Direction.DOWN);
		case E:
			return this.getSideField(Direction.EAST);
		case N:
			return this.getSideField(Direction.NORTH);
		case S:
			return this.getSideField(Direction.SOUTH);
		case U:
			return this.getSideField(Direction.UP);
		case W:
			return this.getSideField(Direction.WEST);
		case FLOWING:
			return this.flowing;
		default:
			break;
		}
		return -1;
	}

	@Override
	public void setField(int field, int value) {
		switch (Fields.values()[field]) {
		case D:
			setSideField(Direction.DOWN, value % 2);
			break;
		case E:
			setSideField(Direction.EAST, value % 2);
			break;
		case N:
			setSideField(Direction.NORTH, value % 2);
			break;
		case S:
			setSideField(Direction.SOUTH, value % 2);
			break;
		case U:
			setSideField(Direction.UP, value % 2);
			break;
		case W:
			setSideField(Direction.WEST, value % 2);
			break;
		case FLOWING:
			this.flowing=value;
			break;
		}

	}

}
