/*
 * Keeps six boolean block-state properties, one per side, each true while the neighbour on that
 * side is this same block. Placement checks all six neighbours at once, and a neighbour change
 * updates only the side it came from.
 */
package geni.witherutils.common.block.cutter;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Cutter block whose model joins the same block on each side.
 */
public class CutterBlockConnected extends CutterBlock {

	/**
	 * Each direction maps to a property named after it; the state definition, the default state
	 * and every lookup by side read this map.
	 */
	public static final Map<Direction, BooleanProperty> CONNECTED = Map.of(
			Direction.DOWN, BooleanProperty.m_61465_("down"), Direction.UP, BooleanProperty.m_61465_("up"),
			Direction.NORTH, BooleanProperty.m_61465_("north"), Direction.SOUTH, BooleanProperty.m_61465_("south"),
			Direction.WEST, BooleanProperty.m_61465_("west"), Direction.EAST, BooleanProperty.m_61465_("east"));

	public CutterBlockConnected(BlockBehaviour.Properties properties) {
		super(properties);
		// Every side starts unconnected in the default state, before placement works out the real
		// values.
		BlockState state = this.m_49965_().m_61090_();
		for (BooleanProperty side : CONNECTED.values())
			state = state.m_61124_(side, false);
		this.m_49959_(state);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockState state = this.m_49966_();
		for (Direction side : Direction.values())
			state = connect(state, context.m_43725_(), context.m_8083_(), side);
		return state;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Only the side the update came from is recomputed; the other five keep their values.
		return state.m_61124_(CONNECTED.get(direction), neighborState.m_60713_(this));
	}

	private BlockState connect(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
		return state.m_61124_(CONNECTED.get(side), level.m_8055_(pos.m_121945_(side)).m_60713_(this));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The array follows the map's iteration order, which does not matter because every access
		// goes through the map by direction.
		builder.m_61104_(CONNECTED.values().toArray(new BooleanProperty[0]));
	}
}
