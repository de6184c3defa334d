// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: holds only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35935_;
}
