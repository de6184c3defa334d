/*
 * Holds the basin's state: a 1000-unit fluid tank and a two-slot item inventory, with slot 0 as
 * input and slot 1 as output. It saves both to NBT and exposes them as Forge capabilities. Block
 * clicks arrive through interact, which moves items only while the tank is empty.
 * WitherBasinContainer puts its slots on this same ItemStackHandler, so the hand, the menu and
 * automation all share one inventory.
 */
package geni.witherutils.common.block.basin;

import geni.witherutils.common.base.BaseFluidTank;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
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
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class WitherBasinBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * Tank size in fluid units, passed to BaseFluidTank in the constructor, whose filter accepts
	 * every fluid.
	 */
	public static final int CAPACITY = 1000;
	public static final int TRANSFER_FLUID_PER_TICK = 50;

	public BaseFluidTank tank;
	/**
	 * Any slot change calls m_6596_ on this block entity, so edits from the menu, from capability
	 * users and from interact all reach the same step.
	 */
	ItemStackHandler inventory = new ItemStackHandler(2) {
		@Override
		protected void onContentsChanged(int slot) {
			m_6596_();
		}
	};
	private LazyOptional<IItemHandler> invCap = LazyOptional.of(() -> inventory);

	public WitherBasinBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.WITHERBASINBLOCKENTITY.get(), pos, state);
		tank = new BaseFluidTank(this, CAPACITY, p -> true);
	}

	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, WitherBasinBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, WitherBasinBlockEntity event) {
		event.tick();
	}

	public void tick() {
	}

	public void interact(Player player, InteractionHand hand) {

		// Runs only with a level whose f_46443_ flag is false, the same flag the block uses to
		// choose clientTick.
		if (f_58857_ == null || f_58857_.f_46443_) {
			return;
		}

		// While the tank holds any fluid, no items can be moved by hand.
		if (!tank.isEmpty()) {
			return;
		}

		ItemStack held = player.m_21120_(hand);
		ItemStack input = inventory.getStackInSlot(0);
		ItemStack output = inventory.getStackInSlot(1);

		//Empty input and output feed with the item in hand
		if (input.m_41619_() && output.m_41619_()) {
			if (!held.m_41619_()) {
				// Example: with 5 items in hand, one is split off into slot 0 and the hand keeps
				// 4. If the hand held exactly 1, the hand is set to the empty stack.
				ItemStack stack = held.m_41620_(1);
				player.m_21008_(hand, held.m_41619_() ? ItemStack.f_41583_ : held);
				m_6836_(0, stack);
			}
			return;
		}

		//Otherwise hand the output, or the input if there is no output, back to the player

		int slot = output.m_41619_() ? 0 : 1;
		ItemStack stack = m_8020_(slot);

		// The stack goes to the player through ItemHandlerHelper.giveItemToPlayer with
		// player.m_150109_().f_35977_, and the slot is cleared afterwards.
		ItemHandlerHelper.giveItemToPlayer(player, stack, player.m_150109_().f_35977_);

		m_6836_(slot, ItemStack.f_41583_);
		// Only taking the output calls m_46672_ at this position with the current block.
		if (slot == 1) {
			f_58857_.m_46672_(f_58858_, m_58900_().m_60734_());
		}
	}

	@Override
	public void m_6836_(int index, ItemStack stack) {
		m_8020_(index);
		super.m_6836_(index, stack);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		// invCap is invalidated after super, so anything holding the item capability drops it when
		// the entity goes away.
		invCap.invalidate();
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		// The keys "fluid" and "inv" must match the ones written below; otherwise saved contents
		// load as empty.
		CompoundTag fluid = tag.m_128469_("fluid");
		tank.readFromNBT(fluid);
		inventory.deserializeNBT(tag.m_128469_("inv"));
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		CompoundTag fluid = new CompoundTag();
		tank.writeToNBT(fluid);
		tag.m_128365_("fluid", fluid);
		tag.m_128365_("inv", inventory.serializeNBT());
		super.m_183515_(tag);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Items are offered on every side except UP, including a null side.
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && side != Direction.UP) {
			return invCap.cast();
		}
		if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			// The fluid handler is wrapped in a new LazyOptional on each request and is offered on
			// every side.
			return LazyOptional.of(() -> tank).cast();
		}
		return super.getCapability(cap, side);
	}

	public BaseFluidTank getFluidTank() {
		return tank;
	}

	public FluidStack getTankFluid() {
		return tank.getFluid();
	}

	@Override
	public void setFluid(FluidStack fluid) {
		tank.setFluid(fluid);
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		return inventory;
	}

	@Nonnull
	@Override
	protected LazyOptional<IItemHandler> getInventoryCap() {
		return invCap;
	}

	@Nonnull
	@Override
	public BlockEntity getBlockEntity() {
		return this;
	}

	@Override
	public Component m_5446_() {
		// The title is the path part of the block entity type's registry name.
		return new TextComponent(this.m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player playerEntity) {
		return new WitherBasinContainer(containerId, f_58857_, f_58858_, playerInventory, playerEntity);
	}

	/**
	 * No fields are exposed: getField always returns 0 and setField ignores writes.
	 */
	@Override
	public int getField(int field) {
		return 0;
	}

	@Override
	public void setField(int field, int value) {

	}

}
