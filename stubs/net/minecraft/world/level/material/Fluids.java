// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: holds only what this mod calls.
package net.minecraft.world.level.material;

public class Fluids {
	public static final Fluid f_76191_ = new Fluid() {};
	public static final Fluid f_76192_ = new Fluid() {};
	public static final FlowingFluid f_76193_ = new FlowingFluid() {};
}
