// Stand-in for Minecraft's net.minecraft.world.entity.animal.Chicken: holds only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
	public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }

	/** Seeds breed a chicken. */
	@Override
	public boolean m_6898_(ItemStack stack) { return stack.m_41720_() == Items.f_42404_; }

	/** A chick in the game; nothing here breeds. */
	@Override
	public Chicken m_142606_(ServerLevel level, AgeableMob partner) { return null; }
}
