// Stand-in for Minecraft's net.minecraft.world.entity.Mob: holds only what this mod calls (the equipment slot lookup it inherits).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected Mob(Level level) { super(level); }
}
