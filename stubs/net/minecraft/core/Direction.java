// Stand-in for Minecraft's net.minecraft.core.Direction: holds only what this mod calls.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	private final int stepX, stepY, stepZ, data2d;

	Direction(int stepX, int stepY, int stepZ, int data2d) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
		this.data2d = data2d;
	}

	public int m_122429_() { return stepX; }
	public int m_122430_() { return stepY; }
	public int m_122431_() { return stepZ; }
	public int m_122416_() { return data2d; }
	public int m_122411_() { return ordinal(); }
	public int get3DDataValue() { return m_122411_(); }
	public String m_122433_() { return name().toLowerCase(Locale.ROOT); }
	@Override public String m_7912_() { return m_122433_(); }
	public float m_122435_() { return (data2d & 3) * 90; }

	public Axis m_122434_() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

	public Direction m_122424_() {
		return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; };
	}

	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_175362_(Axis axis) {
		return switch (axis) {
			case X -> this == WEST || this == EAST ? this : switch (this) { case NORTH -> DOWN; case DOWN -> SOUTH; case SOUTH -> UP; default -> NORTH; };
			case Y -> this == UP || this == DOWN ? this : m_122427_();
			case Z -> this == NORTH || this == SOUTH ? this : switch (this) { case EAST -> DOWN; case DOWN -> WEST; case WEST -> UP; default -> EAST; };
		};
	}

	public enum Axis implements StringRepresentable {
		X, Y, Z;

		public boolean m_122478_() { return this == Y; }
		@Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
	}
}
