// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.UniformHeight: holds only what this mod calls.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class UniformHeight extends HeightProvider {
	private UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {}

	public static UniformHeight m_162034_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return new UniformHeight(minInclusive, maxInclusive); }
}
