// Stand-in for Forge's net.minecraftforge.common.ForgeMod: holds only what this mod calls (the reach attribute every player has).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class ForgeMod {
	private static final Attribute REACH = new Attribute("forge.reachDistance", 4.5D);
	public static final Supplier<Attribute> REACH_DISTANCE = () -> REACH;
}
