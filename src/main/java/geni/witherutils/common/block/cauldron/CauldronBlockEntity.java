/*
 * Each server tick matches a cauldron recipe against the block entity, checks that INPUT holds
 * enough items and that OUTPUT can take the result, counts progress up to the recipe's duration,
 * then uses up the input and fluid and writes the result. The client tick only matches the recipe,
 * so getCurrentRecipe and getAmount have a value there too. setState drives LIT and syncing only
 * when the state changes. The tank, progress and state are saved, but the recipe is found again
 * after loading.
 */
package geni.witherutils.common.block.cauldron;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import geni.witherutils.common.base.BaseFluidTank;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.common.data.sidecontrol.item.ItemSlotLayout;
import geni.witherutils.common.item.crafting.WitherRecipeType;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * The recipe cauldron: slot 0 takes a cauldron recipe's ingredient, the tank its fluid. Once slot 0
 * holds the amount the recipe needs, the cauldron is WORKING for the recipe's duration, then takes
 * the amount and the fluid and puts the result in slot 1.
 */
public class CauldronBlockEntity extends WitherBlockEntity {

	public enum MachineState {
		IDLE, WORKING
	}

	/**
	 * Size of the tank in the units Forge fluid stacks use.
	 */
	public static final int CAPACITY = 4000;
	public static final int INPUT = 0, OUTPUT = 1;

	/**
	 * The predicate accepts every fluid.
	 */
	private final BaseFluidTank tank = new BaseFluidTank(this, CAPACITY, p -> true);
	/**
	 * Every lookup through this capability gets the same tank until invalidateCaps.
	 */
	private final LazyOptional<IFluidHandler> tankCap = LazyOptional.of(() -> tank);
	private CauldronRecipe<?> currentRecipe;
	private MachineState state = MachineState.IDLE;
	/**
	 * Working ticks counted so far. It goes back to 0 whenever the cauldron goes idle or finishes.
	 */
	private int progress;

	public CauldronBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.CAULDRON.get(), pos, state);
		// OUTPUT refuses every insert through the handler, so tick writes results with
		// forceInsertItem instead.
		getItemHandler().addPredicate(OUTPUT, stack -> false);
	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, CauldronBlockEntity blockentity) {
		blockentity.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, CauldronBlockEntity blockentity) {
		blockentity.findMatchingRecipe();
	}

	private void tick() {
		findMatchingRecipe();
		ItemHandlerMaster inventory = getItemHandler();
		// The cauldron goes idle when there is no recipe, when INPUT is short, or when a simulated
		// forced insert of the result leaves a remainder. Any of these resets progress, so
		// removing the input at tick 60 of 100 loses those 60 ticks.
		if (currentRecipe == null || inventory.getStackInSlot(INPUT).m_41613_() < currentRecipe.getAmount()
				|| !inventory.forceInsertItem(OUTPUT, currentRecipe.m_8043_(), true).m_41619_()) {
			progress = 0;
			setState(MachineState.IDLE);
			return;
		}
		setState(MachineState.WORKING);
		// Progress is pre-incremented, so a duration of 3 finishes on the third working tick, and
		// a duration of 1 or less finishes on the first.
		if (++progress < currentRecipe.getDuration())
			return;
		progress = 0;
		ItemStack result = currentRecipe.m_8043_();
		// The items and fluid are taken before the result is written. The result stack was read
		// first, on the line above.
		inventory.extractItem(INPUT, currentRecipe.getAmount(), false);
		tank.drain(currentRecipe.getFluid().getAmount(), IFluidHandler.FluidAction.EXECUTE);
		inventory.forceInsertItem(OUTPUT, result, false);
	}

	/**
	 * Keeps the current recipe while it still matches, otherwise takes the first that does.
	 */
	private void findMatchingRecipe() {
		// A recipe that still matches is reused, so the full recipe list is searched only when the
		// match is lost.
		if (currentRecipe != null && currentRecipe.m_5818_(this, f_58857_))
			return;
		currentRecipe = null;
		List<CauldronRecipe<WitherBlockEntity>> recipes = f_58857_.m_7465_().m_44013_(WitherRecipeType.CAULDRON);
		for (CauldronRecipe<WitherBlockEntity> recipe : recipes) {
			// When several recipes match, the first in the recipe manager's list wins.
			if (recipe.m_5818_(this, f_58857_)) {
				currentRecipe = recipe;
				return;
			}
		}
	}

	private void setState(MachineState newState) {
		// LIT and syncEnergy are touched only on a change, not on every tick.
		if (state != newState) {
			state = newState;
			setLitProperty(newState == MachineState.WORKING);
			syncEnergy();
		}
	}

	@Override
	public Optional<ItemSlotLayout> getSlotLayout() {
		return Optional.of(ItemSlotLayout.builder().addSlot(INPUT, ItemSlotLayout.SlotType.INPUT).addSlot(OUTPUT, ItemSlotLayout.SlotType.OUTPUT).build());
	}

	@Nullable
	public CauldronRecipe<?> getCurrentRecipe() {
		return currentRecipe;
	}

	/**
	 * The items the current recipe needs in slot 0; 0 without one.
	 */
	public int getAmount() {
		return currentRecipe == null ? 0 : currentRecipe.getAmount();
	}

	public MachineState getState() {
		return state;
	}

	public BaseFluidTank getFluidTank() {
		return tank;
	}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		// The same tank is offered on every side, including a null side.
		if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
			return tankCap.cast();
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		tankCap.invalidate();
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		tank.readFromNBT(tag.m_128469_("tank"));
		progress = tag.m_128451_("progress");
		// The modulo keeps a stored ordinal within range: 3 reads as WORKING.
		state = MachineState.values()[tag.m_128451_("state") % MachineState.values().length];
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
		tag.m_128405_("progress", progress);
		tag.m_128405_("state", state.ordinal());
		super.m_183515_(tag);
	}

	@Override
	public void setField(int field, int value) {
	}

	@Override
	public int getField(int field) {
		return 0;
	}
}
