/*
 * Defines a wall-hung TV block with a FACING property and a MOUNTED flag, both set at placement
 * from the clicked face. Its outline boxes depend on FACING and reach past the block's own cell to
 * match the wide screen. Rotation turns only FACING, and each placed block gets a
 * SmartTVBlockEntity that holds the picture and the power state.
 */
package geni.witherutils.common.block.smarttv;

import geni.witherutils.common.base.WitherBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SmartTVBlock extends WitherBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty MOUNTED = BooleanProperty.m_61465_("mounted");

	public SmartTVBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state is NORTH and not mounted; placement overrides both.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(MOUNTED, false));
		setHasGui();
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// Each box is 38 units along the screen face (-11 to 27), 20 tall (2 to 22) and 2 deep, so
		// it reaches 11 units past the cell on both sides. NORTH sits at depth 3 to 5 and SOUTH at
		// 11 to 13, mirrored around the middle, and any other value falls to the SOUTH box.
		switch (state.m_61143_(FACING)) {
		case NORTH:
			shape = this.m_49796_(-11.0D, 2.0D, 3.0D, 27.0D, 22.0D, 5.0D);
			break;
		case EAST:
			shape = this.m_49796_(11.0D, 2.0D, -11.0D, 13.0D, 22.0D, 27.0D);
			break;
		case WEST:
			shape = this.m_49796_(3.0D, 2.0D, -11.0D, 5.0D, 22.0D, 27.0D);
			break;
		case SOUTH:
		default:
			shape = this.m_49796_(-11.0D, 2.0D, 11.0D, 27.0D, 22.0D, 13.0D);
			break;
		}
		return shape;
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext selectionContext) {
		VoxelShape shape;

		// These are the same boxes as the method above, kept in step by hand, so a change to one
		// switch must be made in the other too.
		switch (state.m_61143_(FACING)) {
		case NORTH:
			shape = this.m_49796_(-11.0D, 2.0D, 3.0D, 27.0D, 22.0D, 5.0D);
			break;
		case EAST:
			shape = this.m_49796_(11.0D, 2.0D, -11.0D, 13.0D, 22.0D, 27.0D);
			break;
		case WEST:
			shape = this.m_49796_(3.0D, 2.0D, -11.0D, 5.0D, 22.0D, 27.0D);
			break;
		case SOUTH:
		default:
			shape = this.m_49796_(-11.0D, 2.0D, 11.0D, 27.0D, 22.0D, 13.0D);
			break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, because the constructor and placement set them
		// on the state.
		builder.m_61104_(FACING, MOUNTED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {

		Direction facing = context.m_43719_();
		// An up or down click face is swapped for a value from the placing context, so FACING gets
		// a side direction that the shape switches handle. MOUNTED is still computed from the
		// original clicked face, compared against -1.
		if (facing == Direction.DOWN || facing == Direction.UP)
			facing = context.m_8125_().m_122424_();

		return this.m_49966_().m_61124_(FACING, facing.m_122424_()).m_61124_(MOUNTED, context.m_43719_().m_122416_() != -1);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is turned; MOUNTED carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new SmartTVBlockEntity(pos, state);
	}
}
