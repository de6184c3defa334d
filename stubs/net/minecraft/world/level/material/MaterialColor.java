// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor: holds only what this mod calls.
package net.minecraft.world.level.material;

public class MaterialColor {
	public static final MaterialColor f_76419_ = new MaterialColor();
}
