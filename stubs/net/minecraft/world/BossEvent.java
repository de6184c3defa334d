// Stand-in for Minecraft's net.minecraft.world.BossEvent: holds only what this mod calls.
package net.minecraft.world;

public abstract class BossEvent {
	public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
	public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
