// Stand-in for Minecraft's net.minecraft.world.entity.Mob: holds only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private final PathNavigation navigation = new PathNavigation();
	private final JumpControl jumpControl = new JumpControl();

	public Mob(Level level) { super(level); }

	public PathNavigation m_21573_() { return navigation; }
	public JumpControl m_21569_() { return jumpControl; }
	public RandomSource m_21187_() { return f_19853_.f_46441_; }
}
