// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor: holds only what this mod calls.
package net.minecraft.world.level.levelgen;

public class VerticalAnchor {
	private final int value;
	private final boolean fromBottom;

	private VerticalAnchor(int value, boolean fromBottom) {
		this.value = value;
		this.fromBottom = fromBottom;
	}

	public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor(y, false); }
	public static VerticalAnchor m_158930_(int above) { return new VerticalAnchor(above, true); }
}
