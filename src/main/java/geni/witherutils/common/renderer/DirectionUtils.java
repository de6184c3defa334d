/*
 * Turns a side given relative to a block into one in the block's rotated frame. A horizontal
 * facing maps to a count of quarter turns about Y, with SOUTH as zero. getRealSide reads the
 * facing from the state's f_61372_ property and steps the side by the count from getRotationCount.
 * UP and DOWN take their own mappings instead.
 */
package geni.witherutils.common.renderer;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class DirectionUtils {

    /**
     * SOUTH gives 0, EAST 1, NORTH 2 and WEST 3. UP, DOWN and null fall to 0, so vertical facings
     * add no turn.
     */
    public static int getRotationCount(Direction facing) {
        if(facing == null) {
            return 0;
        }
        switch(facing) {
            case DOWN:
            case UP:
            case SOUTH:
            default:
                return 0;
            case EAST:
                return 1;
            case NORTH:
                return 2;
            case WEST:
                return 3;
        }
    }

    /**
     * The state is expected to carry the f_61372_ property, which is read as a Direction.
     */
    public static int getRotationCount(BlockState state) {
        Direction direction = (Direction) state.m_61143_((Property) BlockStateProperties.f_61372_);
        return getRotationCount(direction);
    }

    /**
     * Applies m_175362_(Direction.Axis.Y) count times. A zero or negative count returns facing
     * unchanged, and a null facing stays null.
     */
    public static Direction rotateFacing(Direction facing, int count) {
        if(facing == null) {
            return null;
        }
        while (count-- > 0) {
            facing = facing.m_175362_(Direction.Axis.Y);
        }
        return facing;
    }

    /**
     * A null state or side returns side as given. Example: a WEST-facing block gives a count of 3,
     * so side is stepped three times about Y, while a SOUTH-facing block leaves side as it is.
     */
    public static Direction getRealSide(BlockState state, Direction side) {
        if(state == null || side == null) {
            return side;
        }
        Direction direction = (Direction) state.m_61143_((Property) BlockStateProperties.f_61372_);
        if (direction == Direction.SOUTH) {
            return side;
        }
        if (direction == Direction.DOWN) {
            // DOWN takes one step about X instead of the Y rotation.
            return side.m_175362_(Direction.Axis.X);
        }
        if (direction == Direction.UP) {
            // UP uses a fixed cycle over the north-south and up-down sides; EAST and WEST pass
            // through unchanged.
            switch (side) {
                case NORTH:
                    return Direction.UP;
                case SOUTH:
                    return Direction.DOWN;
                case UP:
                    return Direction.SOUTH;
                case DOWN:
                    return Direction.NORTH;
                default:
                    return side;
            }
        }
        int count = getRotationCount(direction);
        side = rotateFacing(side, count);
        return side;
    }

}
