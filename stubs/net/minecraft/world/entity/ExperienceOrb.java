// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb: holds only what this mod calls; an orb holding its experience value.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
	private final int value;

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		super(level);
		m_6034_(x, y, z);
		this.value = value;
	}

	public int m_20801_() { return value; }

	/** The largest orb size not above the given amount of experience. */
	public static int m_20782_(int value) {
		if (value >= 2477) return 2477;
		if (value >= 1237) return 1237;
		if (value >= 617) return 617;
		if (value >= 307) return 307;
		if (value >= 149) return 149;
		if (value >= 73) return 73;
		if (value >= 37) return 37;
		if (value >= 17) return 17;
		if (value >= 7) return 7;
		return value >= 3 ? 3 : 1;
	}
}
