// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformFloat: holds only what this mod calls.
package net.minecraft.util.valueproviders;

public class UniformFloat extends FloatProvider {
	private UniformFloat(float minInclusive, float maxExclusive) {}

	public static UniformFloat m_146605_(float minInclusive, float maxExclusive) { return new UniformFloat(minInclusive, maxExclusive); }
}
