// Stand-in for Minecraft's net.minecraft.world.Difficulty: holds only what this mod calls.
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
