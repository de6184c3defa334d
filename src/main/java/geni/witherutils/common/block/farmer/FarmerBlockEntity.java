package geni.witherutils.common.block.farmer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.BaseFluidTank;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.common.util.UtilSoulBank;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * Farms the ground around it in four quadrants (SW, SE, NW, NE), each sown from its own seed
 * slot: it tills dirt and grass into farmland with the hoe in slot 0, plants the quadrant's seeds,
 * grows crops with the fertilizer in slot 1 and harvests grown crops into the outputs 6-9. The row
 * and the column through the farmer are paths and stay as they are. Every action costs energy;
 * a soul bank in slot 10 makes it work every tick. A locked seed slot keeps its item type even
 * when its last seed is planted.
 */
public class FarmerBlockEntity extends WitherBlockEntity implements MenuProvider {

	public enum Fields {
		REDSTONE, LOCKEDSW, LOCKEDSE, LOCKEDNW, LOCKEDNE
	}

	public static final int SLOT_HOE = 0;
	public static final int SLOT_FERTILIZER = 1;
	/** The seed slots of the quadrants SW, SE, NW, NE, in that order. */
	public static final int SLOT_SEEDS = 2;
	public static final int SLOT_OUTPUT = 6;
	public static final int OUTPUTS = 4;
	public static final int SLOT_SOULBANK = 10;

	/** How far the field reaches from the farmer in each direction. */
	public static final int RANGE = 3;
	public static final int ENERGY_CAPACITY = 64000;
	public static final int ENERGY_PER_ACTION = 100;
	public static final int TANK_CAPACITY = 4000;
	/** Ticks between two work steps without a soul bank. */
	public static final int WORK_INTERVAL = 5;

	private final CustomEnergyStorage energy = new CustomEnergyStorage(ENERGY_CAPACITY, 4000) {
		@Override
		protected void onEnergyChanged() {
			FarmerBlockEntity.this.m_6596_();
		}
	};
	private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energy);
	/** The fluid tank its screen shows, filled through its fluid capability. */
	private final FluidTank tank = new BaseFluidTank(this, TANK_CAPACITY, fluid -> true);
	private final LazyOptional<IFluidHandler> fluidCap = LazyOptional.of(() -> tank);

	private final boolean[] locked = new boolean[4];
	/** The item type each locked seed slot keeps, empty until it has held one. */
	private final ItemStack[] lockedItems = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };
	/** Where in the field the next work step starts looking. */
	private int workIndex;

	public FarmerBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.FARMER.get(), pos, state);
	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, FarmerBlockEntity farmer) {
		farmer.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, FarmerBlockEntity farmer) {
	}

	public void tick() {
		if ((requiresRedstone() && !isPowered()) || energy.getEnergyStored() < ENERGY_PER_ACTION) {
			setLitProperty(false);
			return;
		}
		setLitProperty(true);
		timer++;
		int interval = UtilSoulBank.isCapacitor(getItemHandler().getStackInSlot(SLOT_SOULBANK)) ? 1 : WORK_INTERVAL;
		if (timer < interval)
			return;
		timer = 0;
		List<BlockPos> field = getFarmPositions();
		for (int i = 0; i < field.size(); i++) {
			int index = (workIndex + i) % field.size();
			if (work(field.get(index))) {
				energy.consumeEnergy(ENERGY_PER_ACTION);
				workIndex = index + 1;
				return;
			}
		}
	}

	/**
	 * The crop positions of the field, at the farmer's height, row by row from the north-west;
	 * the row and the column through the farmer are left out.
	 */
	public List<BlockPos> getFarmPositions() {
		List<BlockPos> field = new ArrayList<>();
		for (int dz = -RANGE; dz <= RANGE; dz++)
			for (int dx = -RANGE; dx <= RANGE; dx++)
				if (dx != 0 && dz != 0)
					field.add(f_58858_.m_142082_(dx, 0, dz));
		return field;
	}

	/**
	 * The quadrant of a crop position: 0 SW, 1 SE, 2 NW, 3 NE, -1 on the paths.
	 */
	public int getQuadrant(BlockPos crop) {
		int dx = crop.m_123341_() - f_58858_.m_123341_();
		int dz = crop.m_123343_() - f_58858_.m_123343_();
		if (dx == 0 || dz == 0)
			return -1;
		return (dz < 0 ? 2 : 0) + (dx > 0 ? 1 : 0);
	}

	/**
	 * One action at one crop position: harvest, fertilize, plant or till, the first that applies.
	 */
	private boolean work(BlockPos crop) {
		int quadrant = getQuadrant(crop);
		ItemHandlerMaster inventory = getItemHandler();
		BlockState state = f_58857_.m_8055_(crop);
		BlockPos soil = crop.m_7495_();
		BlockState ground = f_58857_.m_8055_(soil);
		if (state.m_60734_() instanceof CropBlock cropBlock) {
			if (cropBlock.m_52307_(state)) {
				harvest(crop, state, quadrant);
				return true;
			}
			ItemStack fertilizer = inventory.getStackInSlot(SLOT_FERTILIZER);
			if (!fertilizer.m_41619_()) {
				cropBlock.m_52263_(f_58857_, crop, state);
				fertilizer.m_41774_(1);
				inventory.setStackInSlot(SLOT_FERTILIZER, fertilizer);
				return true;
			}
			return false;
		}
		ItemStack seeds = inventory.getStackInSlot(SLOT_SEEDS + quadrant);
		if (!state.m_60795_() || seeds.m_41619_())
			return false;
		if (ground.m_60713_(Blocks.f_50093_)) {
			BlockState planted = ((BlockItem) seeds.m_41720_()).m_40614_().m_49966_();
			if (!planted.m_60710_(f_58857_, crop))
				return false;
			f_58857_.m_46597_(crop, planted);
			seeds.m_41774_(1);
			inventory.setStackInSlot(SLOT_SEEDS + quadrant, seeds);
			return true;
		}
		ItemStack hoe = inventory.getStackInSlot(SLOT_HOE);
		if ((ground.m_60713_(Blocks.f_50493_) || ground.m_60713_(Blocks.f_50440_)) && !hoe.m_41619_()) {
			f_58857_.m_46597_(soil, Blocks.f_50093_.m_49966_());
			if (hoe.m_41629_(1, f_58857_.f_46441_, null))
				inventory.setStackInSlot(SLOT_HOE, ItemStack.f_41583_);
			return true;
		}
		return false;
	}

	/**
	 * Breaks the grown crop: its seeds first refill the quadrant's slot, the rest go to the
	 * outputs, and what does not fit drops where the crop stood.
	 */
	private void harvest(BlockPos crop, BlockState state, int quadrant) {
		List<ItemStack> drops = Block.m_49869_(state, (ServerLevel) f_58857_, crop, null);
		f_58857_.m_46597_(crop, Blocks.f_50016_.m_49966_());
		ItemHandlerMaster inventory = getItemHandler();
		for (ItemStack drop : drops) {
			ItemStack rest = drop.m_41777_();
			if (inventory.isItemValid(SLOT_SEEDS + quadrant, rest))
				rest = inventory.insertItem(SLOT_SEEDS + quadrant, rest, false);
			for (int slot = SLOT_OUTPUT; slot < SLOT_OUTPUT + OUTPUTS && !rest.m_41619_(); slot++)
				rest = inventory.forceInsertItem(slot, rest, false);
			if (!rest.m_41619_())
				Block.m_49840_(f_58857_, crop, rest);
		}
	}

	@Override
	public Optional<ItemSlotLayout> getSlotLayout() {
		ItemSlotLayout.Builder layout = ItemSlotLayout.builder();
		for (int slot = SLOT_HOE; slot < SLOT_OUTPUT; slot++)
			layout.addSlot(slot, ItemSlotLayout.SlotType.INPUT);
		for (int slot = SLOT_OUTPUT; slot < SLOT_OUTPUT + OUTPUTS; slot++)
			layout.addSlot(slot, ItemSlotLayout.SlotType.OUTPUT);
		return Optional.of(layout.addSlot(SLOT_SOULBANK, ItemSlotLayout.SlotType.CAPACITOR).build());
	}

	@Override
	protected ItemHandlerMaster createItemHandler(ItemSlotLayout layout) {
		return new ItemHandlerMaster(getIoConfig(), layout) {
			@Override
			public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
				if (slot == SLOT_HOE)
					return stack.m_41720_() instanceof HoeItem;
				if (slot == SLOT_FERTILIZER)
					return stack.m_41720_() == Items.f_42499_;
				if (slot >= SLOT_SEEDS && slot < SLOT_OUTPUT)
					return isSeedFor(slot - SLOT_SEEDS, stack);
				if (slot == SLOT_SOULBANK)
					return UtilSoulBank.isCapacitor(stack);
				return false;
			}

			@Override
			protected void onContentsChanged(int slot) {
				if (slot >= SLOT_SEEDS && slot < SLOT_OUTPUT)
					rememberLockedItem(slot - SLOT_SEEDS);
				FarmerBlockEntity.this.m_6596_();
			}
		};
	}

	/**
	 * A plant that grows from its item; a locked quadrant takes only the item type it keeps.
	 */
	private boolean isSeedFor(int quadrant, ItemStack stack) {
		if (!(stack.m_41720_() instanceof BlockItem item) || !(item.m_40614_() instanceof BushBlock))
			return false;
		return !locked[quadrant] || lockedItems[quadrant].m_41619_() || lockedItems[quadrant].m_41720_() == stack.m_41720_();
	}

	private void rememberLockedItem(int quadrant) {
		ItemStack stack = getItemHandler().getStackInSlot(SLOT_SEEDS + quadrant);
		if (locked[quadrant] && lockedItems[quadrant].m_41619_() && !stack.m_41619_())
			lockedItems[quadrant] = new ItemStack(stack.m_41720_());
	}

	private void setLocked(int quadrant, boolean lock) {
		locked[quadrant] = lock;
		lockedItems[quadrant] = ItemStack.f_41583_;
		rememberLockedItem(quadrant);
	}

	public boolean isLockedSW() {
		return locked[0];
	}

	public boolean isLockedSE() {
		return locked[1];
	}

	public boolean isLockedNW() {
		return locked[2];
	}

	public boolean isLockedNE() {
		return locked[3];
	}

	public FluidTank getFluidTank() {
		return tank;
	}

	public int getEnergyMax() {
		return energy.getMaxEnergyStored();
	}

	@Override
	public void setField(int field, int value) {
		switch (Fields.values()[field]) {
		case REDSTONE:
			this.needsRedstone = value % 2;
			break;
		default:
			setLocked(field - Fields.LOCKEDSW.ordinal(), value % 2 == 1);
			break;
		}
		m_6596_();
	}

	@Override
	public int getField(int field) {
		switch (Fields.values()[field]) {
		case REDSTONE:
			return this.needsRedstone;
		default:
			return locked[field - Fields.LOCKEDSW.ordinal()] ? 1 : 0;
		}
	}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		if (cap == CapabilityEnergy.ENERGY)
			return energyCap.cast();
		if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
			return fluidCap.cast();
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		energyCap.invalidate();
		fluidCap.invalidate();
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		energy.deserializeNBT(tag.m_128469_("energy"));
		tank.readFromNBT(tag.m_128469_("tank"));
		for (int quadrant = 0; quadrant < 4; quadrant++) {
			locked[quadrant] = tag.m_128471_("locked" + quadrant);
			lockedItems[quadrant] = ItemStack.m_41712_(tag.m_128469_("lockedItem" + quadrant));
		}
		workIndex = tag.m_128451_("workIndex");
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128365_("energy", energy.serializeNBT());
		tag.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
		for (int quadrant = 0; quadrant < 4; quadrant++) {
			tag.m_128379_("locked" + quadrant, locked[quadrant]);
			tag.m_128365_("lockedItem" + quadrant, lockedItems[quadrant].m_41739_(new CompoundTag()));
		}
		tag.m_128405_("workIndex", workIndex);
	}

	@Override
	public Component m_5446_() {
		return BlockRegistry.FARMER.get().m_49954_();
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player player) {
		return new FarmerContainer(windowId, f_58857_, f_58858_, playerInventory, player);
	}
}
