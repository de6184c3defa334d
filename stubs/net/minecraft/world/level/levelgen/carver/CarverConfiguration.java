// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CarverConfiguration: holds only what this mod calls.
package net.minecraft.world.level.levelgen.carver;

public class CarverConfiguration {
	public final float f_159088_;

	public CarverConfiguration(float probability) { this.f_159088_ = probability; }
}
