// Stand-in for Minecraft's net.minecraft.world.entity.MoverType: holds only what this mod calls.
package net.minecraft.world.entity;

public enum MoverType {
	SELF, PLAYER
}
