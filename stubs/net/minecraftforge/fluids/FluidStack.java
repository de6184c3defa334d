// Stand-in for Forge's net.minecraftforge.fluids.FluidStack: holds only what this mod calls; a fluid and an amount in mB, saved by registry id.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

	private final Fluid fluid;
	private int amount;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid == null ? Fluids.f_76191_ : fluid;
		this.amount = amount;
	}

	public FluidStack(FluidStack stack, int amount) { this(stack.fluid, amount); }

	public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public void grow(int amount) { this.amount += amount; }
	public void shrink(int amount) { this.amount -= amount; }
	public boolean isEmpty() { return this == EMPTY || fluid == Fluids.f_76191_ || amount <= 0; }
	/**
	 * No tag is kept here, so only the fluid is compared, while Forge's check also needs equal NBT
	 * tags.
	 */
	public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }

	public CompoundTag writeToNBT(CompoundTag nbt) {
		nbt.m_128359_("FluidName", String.valueOf(ForgeRegistries.FLUIDS.getKey(getFluid())));
		nbt.m_128405_("Amount", getAmount());
		return nbt;
	}

	public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
		if (nbt == null || !nbt.m_128441_("FluidName")) return EMPTY;
		Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName")));
		if (fluid == null) return EMPTY;
		FluidStack stack = new FluidStack(fluid, nbt.m_128451_("Amount"));
		return stack.isEmpty() ? EMPTY : stack;
	}

	@Override public String toString() { return getAmount() + " " + getFluid(); }
}
