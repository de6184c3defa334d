/*
 * Turns a block into a wall-mounted screen panel: its state holds only a horizontal FACING value,
 * which sets both of its thin outline shapes and is picked at placement from the clicked face.
 * When placed, it hands off to WallScreenBlockEntity, which may copy an image URL from
 * neighbouring screens. Each block gets its own WallScreenBlockEntity from m_142194_, and
 * setHasGui marks it as a block that opens a menu.
 */
package geni.witherutils.common.block.smartscreen;

import geni.witherutils.common.base.WitherBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * FACING is registered in m_7926_ and set in the constructor's default state, so every state of
 * this block carries a facing before any shape or rotation method reads it.
 */
public class WallScreenBlock extends WitherBlock {

	/**
	 * Reuses the facing property of HorizontalDirectionalBlock, so only the four horizontal
	 * directions can occur.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;


	public WallScreenBlock(BlockBehaviour.Properties prop) {
		super(prop);
		// New blocks default to SOUTH until m_5573_ picks a facing at placement.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.SOUTH));
		setHasGui();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}
	
	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
		// Returns early when the level's f_46443_ flag is set, the same flag that decides, on
		// load, whether the block entity starts fetching its image.
		if (level.f_46443_)
			return;

		BlockEntity be = level.m_7702_(pos);
		if (be instanceof WallScreenBlockEntity wbe) {
			// URL copying is skipped unless the placer is a ServerPlayer in a ServerLevel, because
			// onBlockPlacedBy takes those exact types.
			if (entity instanceof ServerPlayer && level instanceof ServerLevel) {
				ServerPlayer player = (ServerPlayer)entity;
				ServerLevel slevel = (ServerLevel)level;
				wbe.onBlockPlacedBy(slevel, pos, state, player, stack, this);
			}
		}
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case is a one-pixel slab on one face of the 16-unit cube; for example, NORTH gives
		// z from 0 to 1 and SOUTH gives z from 15 to 16.
		VoxelShape shape;
		switch(state.m_61143_(FACING)) {
		case NORTH:
			shape = m_49796_(0, 0, 0, 16, 16, 1);
			break;
		case EAST:
			shape = m_49796_(15, 0, 0, 16, 16, 16);
			break;
		case WEST:
			shape = m_49796_(0, 0, 0, 1, 16, 16);
			break;
		case SOUTH:
			shape = m_49796_(0, 0, 15, 16, 16, 16);
			break;
		// The default repeats the SOUTH slab, so any value outside the four cases still gets a
		// shape.
		default:
			shape = m_49796_(0, 0, 15, 16, 16, 16);
			break;
		}
		return shape;
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext selectionContext) {
		// Must stay the same as the shape switch above; otherwise the outline and the hit area
		// would sit on different faces.
		VoxelShape shape;
		switch(state.m_61143_(FACING)) {
		case NORTH:
			shape = m_49796_(0, 0, 0, 16, 16, 1);
			break;
		case EAST:
			shape = m_49796_(15, 0, 0, 16, 16, 16);
			break;
		case WEST:
			shape = m_49796_(0, 0, 0, 1, 16, 16);
			break;
		case SOUTH:
			shape = m_49796_(0, 0, 15, 16, 16, 16);
			break;
		default:
			shape = m_49796_(0, 0, 15, 16, 16, 16);
			break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// A click on a top or bottom face gives no horizontal direction, so the direction from
		// m_8125_, flipped, is used instead. The value is then flipped again before it is stored,
		// so for a horizontal click FACING is the opposite of the clicked face.
		Direction facing = context.m_43719_();
        if (facing == Direction.DOWN || facing == Direction.UP) {
            facing = context.m_8125_().m_122424_();
        }
        return m_49966_().m_61124_(FACING, facing.m_122424_());
	}

	
	//*** rotation ***
	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		// Turns the stored facing by the rotation, so a rotated screen stays on the matching wall.
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as the rotation that the mirror gives for the current facing.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new WallScreenBlockEntity(pos, state);
	}

}
