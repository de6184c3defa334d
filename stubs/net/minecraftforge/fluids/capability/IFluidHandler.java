// Stand-in for Forge's net.minecraftforge.fluids.capability.IFluidHandler: holds only what this mod's energy machines call (the type the fluid capability carries).
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
}
