// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor: holds only what this mod calls (map colours, inert).
package net.minecraft.world.level.material;

public class MaterialColor {
	public static final MaterialColor f_76363_ = new MaterialColor();
	public static final MaterialColor f_76364_ = new MaterialColor();
	public static final MaterialColor f_76416_ = new MaterialColor();
	public static final MaterialColor f_76419_ = new MaterialColor();
	public static final MaterialColor f_76365_ = new MaterialColor();
}
