// Stand-in for Minecraft's net.minecraft.world.entity.HumanoidArm: holds only what this mod calls.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT, RIGHT
}
