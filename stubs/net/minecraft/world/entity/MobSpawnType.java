// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType: holds only what this mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, SPAWNER, SPAWN_EGG, EVENT, MOB_SUMMONED
}
