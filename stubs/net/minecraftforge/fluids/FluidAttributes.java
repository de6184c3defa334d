// Stand-in for Forge's net.minecraftforge.fluids.FluidAttributes (1.18): holds only what this mod calls; the values its builder was given.
package net.minecraftforge.fluids;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.material.Fluid;

public class FluidAttributes {
	private final int luminosity;
	private final ResourceLocation stillTexture;

	protected FluidAttributes(Builder builder, Fluid fluid) {
		this.luminosity = builder.luminosity;
		this.stillTexture = builder.stillTexture;
	}

	/**
	 * The flowing texture is dropped here, while Forge keeps it for getFlowingTexture.
	 */
	public static Builder builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) { return new Builder(stillTexture); }

	public int getLuminosity() { return luminosity; }
	public ResourceLocation getStillTexture(FluidStack stack) { return stillTexture; }
	/** The builder's default colour, white; this mod sets none. */
	public int getColor(FluidStack stack) { return 0xFFFFFFFF; }

	public static class Builder {
		private final ResourceLocation stillTexture;
		private int luminosity;

		private Builder(ResourceLocation stillTexture) { this.stillTexture = stillTexture; }

		public Builder luminosity(int luminosity) { this.luminosity = luminosity; return this; }
		/**
		 * These setters ignore their values, while Forge's builder stores each one for getters
		 * such as getViscosity and getDensity.
		 */
		public Builder viscosity(int viscosity) { return this; }
		public Builder density(int density) { return this; }
		public Builder temperature(int temperature) { return this; }
		public Builder gaseous() { return this; }
		public Builder rarity(Rarity rarity) { return this; }
		public Builder overlay(ResourceLocation texture) { return this; }
		public Builder sound(SoundEvent sound) { return this; }
		public Builder sound(SoundEvent fillSound, SoundEvent emptySound) { return this; }
		public FluidAttributes build(Fluid fluid) { return new FluidAttributes(this, fluid); }
	}
}
