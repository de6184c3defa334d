// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal: holds only what this mod calls (the owner).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	@Nullable private UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

	@Nullable public UUID m_21805_() { return owner; }
	public void m_21816_(@Nullable UUID owner) { this.owner = owner; }
}
