/*
 * Implements an energy store that reads and writes its amount in the stack's tag on each call,
 * keeping no copy, with capacity and per-call limits fixed when the Provider builds it. The
 * Provider clamps those limits to int range and serves the store as the stack's energy capability;
 * the static helpers reach any stack only through that capability and give 0 when it is absent.
 */
package geni.witherutils.common.item.base;

import geni.witherutils.common.util.UtilPlayer;
import geni.witherutils.config.ConfigHandler;

import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Energy held on an item stack: the amount lives in the stack's tag under "energy", capacity and
 * transfer limits come from the item's provider.
 */
public class EnergyItem implements IEnergyStorage {

	public static final String NBT_ENERGY = "energy";

	private final ItemStack stack;
	private final int capacity;
	private final int maxReceive;
	private final int maxExtract;

	public EnergyItem(ItemStack stack, int capacity, int maxReceive, int maxExtract) {
		this.stack = stack;
		this.capacity = capacity;
		this.maxReceive = maxReceive;
		this.maxExtract = maxExtract;
	}

	@Override
	public int getEnergyStored() {
		// No tag means 0, and a tagged amount above capacity is reported as capacity.
		return stack.m_41782_() ? Math.min(stack.m_41783_().m_128451_(NBT_ENERGY), capacity) : 0;
	}

	public void setEnergyStored(int energy) {
		// Creates the tag when needed and clamps to 0..capacity, so -50 is saved as 0.
		stack.m_41784_().m_128405_(NBT_ENERGY, Math.max(0, Math.min(energy, capacity)));
	}

	@Override
	public int getMaxEnergyStored() {
		return capacity;
	}

	@Override
	public int receiveEnergy(int amount, boolean simulate) {
		// Takes the smallest of free space, receive limit and request (negatives as 0): capacity
		// 1000, stored 900, limit 200, request 500 gives 100.
		int received = Math.min(capacity - getEnergyStored(), Math.min(maxReceive, Math.max(0, amount)));
		if (!simulate && received > 0)
			setEnergyStored(getEnergyStored() + received);
		return received;
	}

	@Override
	public int extractEnergy(int amount, boolean simulate) {
		// Bounded the same way by the stored amount and the extract limit: stored 30, limit 100,
		// request 50 gives 30.
		int extracted = Math.min(getEnergyStored(), Math.min(maxExtract, Math.max(0, amount)));
		if (!simulate && extracted > 0)
			setEnergyStored(getEnergyStored() - extracted);
		return extracted;
	}

	@Override
	public boolean canExtract() {
		return maxExtract > 0;
	}

	@Override
	public boolean canReceive() {
		return maxReceive > 0;
	}

	/**
	 * Sunlight charges every energy stack of the player that the filter accepts, each by up to
	 * this storage's receive rate times the solar setting (energyin); 0 charges nothing.
	 */
	public void chargeSolarInventory(Player player, Predicate<ItemStack> filter) {
		// Each stack is charged through its own capability, so its own capacity and limit still
		// apply; stacks without one are skipped.
		for (ItemStack other : UtilPlayer.invStacks(player)) {
			if (!other.m_41619_() && filter.test(other))
				ifPresent(other, storage -> storage.receiveEnergy(maxReceive * ConfigHandler.COMMON.SOLAR_ENERGY_IN.get(), false));
		}
	}

	public static void ifPresent(ItemStack stack, Consumer<? super IEnergyStorage> action) {
		stack.getCapability(CapabilityEnergy.ENERGY).ifPresent(action::accept);
	}

	public static int getStored(ItemStack stack) {
		return stack.getCapability(CapabilityEnergy.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(0);
	}

	public static int getMaxStored(ItemStack stack) {
		return stack.getCapability(CapabilityEnergy.ENERGY).map(IEnergyStorage::getMaxEnergyStored).orElse(0);
	}

	public static int extract(ItemStack stack, long amount, boolean simulate) {
		// Requests above int range are capped, e.g. 5,000,000,000 becomes 2,147,483,647.
		int request = (int) Math.min(amount, Integer.MAX_VALUE);
		return stack.getCapability(CapabilityEnergy.ENERGY).map(storage -> storage.extractEnergy(request, simulate)).orElse(0);
	}

	/**
	 * Holder of the capability provider that items hand out from initCapabilities.
	 */
	public static class Item {

		public static class Provider implements ICapabilityProvider {

			private final LazyOptional<IEnergyStorage> energy;

			public Provider(ItemStack stack, long capacity, long maxReceive, long maxExtract) {
				// clamp turns a negative limit into 0, which disables that direction, and caps
				// values above int range.
				EnergyItem storage = new EnergyItem(stack, clamp(capacity), clamp(maxReceive), clamp(maxExtract));
				// Every lookup gets this one store, which holds no amount of its own.
				this.energy = LazyOptional.of(() -> storage);
			}

			private static int clamp(long value) {
				return (int) Math.max(0, Math.min(value, Integer.MAX_VALUE));
			}

			@Nonnull
			@Override
			public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
				return CapabilityEnergy.ENERGY.orEmpty(cap, energy);
			}
		}
	}
}
