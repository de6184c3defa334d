// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: holds only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Direction m_54848_(Direction direction) {
		if (this == FRONT_BACK && direction.m_122434_() == Direction.Axis.X) return direction.m_122424_();
		if (this == LEFT_RIGHT && direction.m_122434_() == Direction.Axis.Z) return direction.m_122424_();
		return direction;
	}

	public Rotation m_54846_(Direction direction) {
		Direction.Axis axis = direction.m_122434_();
		boolean flips = (this == FRONT_BACK && axis == Direction.Axis.X) || (this == LEFT_RIGHT && axis == Direction.Axis.Z);
		return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
