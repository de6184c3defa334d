/*
 * Models a sliding metal door whose open state is the LIT property. When LIT is true the door has
 * no collision, so entities pass through. Otherwise a per-facing shape, built once in the
 * constructor, blocks them. The constructor takes boxes that face NORTH, raises each by half a
 * block, rotates them for every horizontal facing and caches their unions in a list indexed by the
 * facing's 3D data value. Clicking a side face toggles LIT on the server, and a redstone change
 * next to the block sets LIT to match the signal. The block entity, ticked on both sides, does the
 * slide animation.
 */
package geni.witherutils.common.block.doors.metaldoor;

import geni.witherutils.common.base.WitherBlockHorizontal;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.SoundRegistry;

import java.util.ArrayList;
import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MetalDoorBlock extends WitherBlockHorizontal {

	/**
	 * Indexed by Direction.get3DDataValue(): 0 DOWN, 1 UP, 2 NORTH, 3 SOUTH, 4 WEST, 5 EAST. Slots
	 * 6 and 7 are full blocks, so any value masked with & 7 stays inside the eight entries.
	 */
	protected final ArrayList<VoxelShape> collision_shapes_;
	
	public MetalDoorBlock(Properties properties, AABB aabb) {
		// Wraps the single box so both constructors build their shapes the same way.
		this(properties, new AABB[] { aabb });
	}
	
	public MetalDoorBlock(Properties properties, AABB[] aabbs) {
		super(properties);
		
		AABB[] caabbs = new AABB[aabbs.length];
		
		for (int i = 0; i < caabbs.length; i++) {
			// Raises only maxY by 0.5, so a box from 0 to 1 high collides from 0 to 1.5. The
			// outline and collision shapes both use these raised boxes.
			caabbs[i] = aabbs[i].expandTowards(0, 0.5, 0);
		}
		
		this.collision_shapes_ = new ArrayList<VoxelShape>(Arrays.asList(new VoxelShape[] {
				Shapes.block(), //DOWN
				Shapes.block(), //UP
				/*
				 * NORTH, SOUTH, WEST & EAST
				 */
				getUnionShape(getRotatedAABB(caabbs, Direction.NORTH, true)),
				getUnionShape(getRotatedAABB(caabbs, Direction.SOUTH, true)),
				getUnionShape(getRotatedAABB(caabbs, Direction.WEST, true)),
				getUnionShape(getRotatedAABB(caabbs, Direction.EAST, true)),
				Shapes.block(), //padding for the & 7 index mask
				Shapes.block() //padding for the & 7 index mask

		}));
		
		// A newly registered door faces north and starts closed.
		this.registerDefaultState(this.getStateDefinition().any()
            .setValue(FACING, Direction.NORTH)
            .setValue(LIT, false));
	}
	
	/**
	 * Folds the boxes together with OR, starting from an empty shape. With no boxes the result
	 * stays Shapes.empty().
	 */
	public static VoxelShape getUnionShape(AABB... aabbs) {

		VoxelShape shape = Shapes.empty();

		for (AABB aabb : aabbs) {
			shape = Shapes.joinUnoptimized(shape, Shapes.create(aabb), BooleanOp.OR);
		}

		return shape;
	}
	
	/**
	 * Transforms a list of primal AABBs ( {@code bbs} ), which face NORTH, to an equivalent list of AABBs for the {@code new_facing} direction.
	 * <p>
	 * If {@code horizontal_rotation} is <b>true</b>, DOWN and UP leave the boxes unchanged.
	 */
	public static AABB[] getRotatedAABB(AABB[] bbs, Direction new_facing,
			boolean horizontal_rotation) {

		AABB[] n_bbs = new AABB[bbs.length];

		for (int i = 0; i < bbs.length; i++) {
			n_bbs[i] = getRotatedAABB(bbs[i], new_facing, horizontal_rotation);
		}

		return n_bbs;
	}

	/**
	 * Transforms a primal AABB ( {@code bb} ), which faces NORTH, to an equivalent AABB for the {@code new_facing} direction.
	 * <p>
	 * If {@code horizontal_rotation} is <b>true</b>, DOWN and UP leave the box unchanged.
	 */
	public static AABB getRotatedAABB(AABB bb, Direction new_facing, boolean horizontal_rotation) {

		// Rotations treat the box as lying inside the unit block. SOUTH mirrors X and Z: x
		// 0..0.25, z 0..0.5 becomes x 0.75..1, z 0.5..1. WEST maps X to 1 minus the old Z span:
		// the same box becomes x 0..0.5, z 0.75..1.
		if (horizontal_rotation) {

			switch (new_facing) {
			case NORTH:
				return new AABB(bb.minX, bb.minY, bb.minZ, bb.maxX, bb.maxY, bb.maxZ);
			case SOUTH:
				return new AABB(1 - bb.maxX, bb.minY, 1 - bb.maxZ, 1 - bb.minX, bb.maxY, 1 - bb.minZ);
			case WEST:
				return new AABB(bb.minZ, bb.minY, 1 - bb.maxX, bb.maxZ, bb.maxY, 1 - bb.minX);
			case EAST:
				return new AABB(1 - bb.maxZ, bb.minY, bb.minX, 1 - bb.minZ, bb.maxY, bb.maxX);
			case DOWN:
			case UP:
				return new AABB(bb.minX, bb.minY, bb.minZ, bb.maxX, bb.maxY, bb.maxZ);
			default:
				break;
			}
		} else {
			switch (new_facing) {
			case NORTH:
				return new AABB(bb.minX, bb.minY, bb.minZ, bb.maxX, bb.maxY, bb.maxZ);
			case SOUTH:
				return new AABB(1 - bb.maxX, bb.minY, 1 - bb.maxZ, 1 - bb.minX, bb.maxY, 1 - bb.minZ);
			case WEST:
				return new AABB(bb.minZ, bb.minY, 1 - bb.maxX, bb.maxZ, bb.maxY, 1 - bb.minX);
			case EAST:
				return new AABB(1 - bb.maxZ, bb.minY, bb.minX, 1 - bb.minZ, bb.maxY, bb.maxX);
			case DOWN:
				// Without horizontal rotation, DOWN swaps Y and Z and mirrors X, turning the
				// north-facing box onto the floor.
				return new AABB(1 - bb.maxX, bb.minZ, bb.minY, 1 - bb.minX, bb.maxZ, bb.maxY);
			case UP:
				return new AABB(1 - bb.maxX, 1 - bb.maxZ, 1 - bb.maxY, 1 - bb.minX, 1 - bb.minZ, 1 - bb.minY);
			default:
				break;
			}
		}

		// Only reached for a facing not matched above; the box comes back unchanged.
		return bb;
	}
	
	/**
	 * Converts 1/16-block pixel units to block units, e.g. 2..14 becomes 0.125..0.875.
	 */
	public static AABB getPixeledAABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AABB(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter source, BlockPos pos, CollisionContext selectionContext) {
		// The outline ignores LIT, so an open door still shows its full shape. EAST has data value
		// 5 and selects index 5.
		return collision_shapes_.get(state.getValue(FACING).get3DDataValue() & 7);
	}
	
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext selectionContext)
    {
        // An open door (LIT true) has no collision at all.
        return state.getValue(LIT).booleanValue() ? Shapes.empty() : this.collision_shapes_.get(state.getValue(FACING).get3DDataValue() & 7);
    }
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Runs during the superclass constructor, so both properties exist before this class calls
		// registerDefaultState.
		builder.add(LIT, FACING);
	}
	
	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
        // getInitialState keeps FACING and LIT when the state belongs to this block, so placement
        // keeps whatever the parent state produced.
        return getInitialState(super.getStateForPlacement(context), context.getLevel(), context.getClickedPos());
	}

	@Override
	public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos pos, BlockPos facingPos) {
		// Passes each neighbour update through the same step, so a neighbour change never alters
		// LIT or FACING here.
		return getInitialState(super.updateShape(state, facing, facingState, world, pos, facingPos), world, pos);		
	}

	@Override
   public InteractionResult use(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTraceResult) {
      // A click on the top face always passes. The bottom face passes only while holding this
      // block's item, which leaves that click free for placing. Side faces always toggle.
      if (rayTraceResult.getDirection() != Direction.UP && (rayTraceResult.getDirection() != Direction.DOWN || player.getItemInHand(hand).getItem() != this.asItem())) {
         // The client reports success without touching state; the server makes the change and
         // sends it.
         if (world.isClientSide) {        	 
            return InteractionResult.SUCCESS;
         } else {  
            boolean open = !state.getValue(LIT);
            // Flag 26 is 2|8|16: send to clients, rerender on the main thread, and skip neighbour
            // shape updates.
            world.setBlock(pos, state.setValue(LIT, Boolean.valueOf(open)), 26);
            // A null player makes every nearby player hear the sound, including the one who
            // clicked.
            world.playSound((Player)null, pos, open ? SoundRegistry.HANGARDOOROPEN.get() : SoundRegistry.HANGARDOORCLOSE.get(), SoundSource.BLOCKS, 0.7F, 1.4F);
            
            return InteractionResult.CONSUME;
         }
      } else {
         return InteractionResult.PASS;
      }
   }

	/**
	 * Returns the state with LIT false when it belongs to another block.
	 */
	private BlockState getInitialState(BlockState state, LevelAccessor world, BlockPos pos) {		
		if(state.getBlock() == this) {
			return state.setValue(LIT, state.getValue(LIT)).setValue(FACING, state.getValue(FACING));
		}
		return state.setValue(LIT, false);
	}
	
	@Override
	public void neighborChanged(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		if (world.isClientSide) {
			return;
		}

		// powered follows the redstone signal at this block. An unpowered door only closes when
		// the neighbour that changed is a signal source, so a door opened by hand stays open.
		boolean powered = world.hasNeighborSignal(pos);
		boolean sound = false;

		if (!powered && !block.defaultBlockState().isSignalSource()) {
			return;
		}

	      // Sets LIT to match the signal and marks that a sound is due only when the state
	      // actually changes.
	      if (powered != state.getValue(LIT)) {
				world.setBlock(pos, state.setValue(LIT, Boolean.valueOf(powered)), 26);
				sound = true;
	      }
	    
			if(state != null) {
				if (powered != state.getValue(LIT)) {
				world.setBlock(pos, state.setValue(LIT, Boolean.valueOf(powered)), 26);
				sound = true;
				}
			}
		

		// Uses the open sound when the new signal is on and the close sound when it is off.
		if (sound) {
			world.playSound(null, pos, powered ? SoundRegistry.HANGARDOOROPEN.get() : SoundRegistry.HANGARDOORCLOSE.get(), SoundSource.BLOCKS, 0.7F, 1.4F);
		}
	}
	
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new MetalDoorBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> t) {
		// Both sides get a ticker, client and server, and each one runs the same tick, so the
		// animation advances on both.
		return createTickerHelper(t, EntityRegistry.METALDOOR.get(), level.isClientSide ? MetalDoorBlockEntity::clientTick : MetalDoorBlockEntity::serverTick);
	}
	
}
