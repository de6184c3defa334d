// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob: holds only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

	/** The offspring of a breeding with the partner. */
	@Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);
}
