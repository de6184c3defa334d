// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDeformation: holds only what this mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
	public static final CubeDeformation f_171458_ = new CubeDeformation();
}
