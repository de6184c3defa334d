// Stand-in for Minecraft's net.minecraft.world.entity.item.FallingBlockEntity: holds only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class FallingBlockEntity extends Entity {
	public FallingBlockEntity(Level level) { super(level); }
}
