// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: holds only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61372_ = new DirectionProperty("facing", List.of(Direction.values()));
	public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
	public static final IntegerProperty f_61414_ = IntegerProperty.m_61631_("distance", 1, 7);
	public static final BooleanProperty f_61447_ = BooleanProperty.m_61465_("persistent");
	public static final DirectionProperty f_155997_ = new DirectionProperty("vertical_direction", List.of(Direction.UP, Direction.DOWN));
	public static final DirectionProperty f_61374_ = new DirectionProperty("facing", List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
	public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
	public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
}
