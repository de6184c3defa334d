// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CarverDebugSettings: holds only what this mod calls.
package net.minecraft.world.level.levelgen.carver;

public class CarverDebugSettings {
	public static final CarverDebugSettings f_159117_ = new CarverDebugSettings();
}
