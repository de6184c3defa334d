/*
 * Computes, stores and reacts to the per-side connection layout of an abstract conduit block,
 * which subclasses complete by supplying isPipe and canConnectTo. Placement and neighbour changes
 * both go through getState, which gives each side a connection value from the neighbour's block
 * entity and the connect tests. The shape methods turn those values into a core box plus one arm
 * per connected side. getSelection ray-tests the arms so that interaction, wrench handling and the
 * client outline can act on one side. The wrench path rewrites single side values through
 * setExtracting and setDisconnected, and each of those reads the current world state before
 * writing.
 */
package geni.witherutils.common.block.conduit;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.base.IHudDisplay;
import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.block.conduit.energy.EnergyConduitBlockEntity;
import geni.witherutils.common.block.conduit.fluid.FluidConduitBlockEntity;
import geni.witherutils.common.block.conduit.item.ItemConduitBlockEntity;
import geni.witherutils.common.block.router.RouterBlockEntity;
import geni.witherutils.common.helper.Pair;
import geni.witherutils.common.helper.Triple;
import geni.witherutils.common.item.WrenchItem;
import geni.witherutils.common.item.wrench.WrenchMode;
import geni.witherutils.common.util.UtilBlockEntity;
import geni.witherutils.common.util.UtilItemStack;
import geni.witherutils.common.util.UtilVoxels;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Also a waterloggable block and a HUD provider; the side values stored in the state are the only
 * link between the connection logic, the shapes and the HUD text.
 */
public abstract class ConduitBlock extends WitherBlock implements SimpleWaterloggedBlock, IHudDisplay {
    
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * One connection property per side; getProperty and FACING_TO_CONNECTION_MODE return these
	 * same six instances, so a property looked up either way matches the one registered on the
	 * state.
	 */
	public static final EnumProperty<EnumConnectType> NORTH = EnumProperty.m_61587_("north", EnumConnectType.class);
	public static final EnumProperty<EnumConnectType> SOUTH = EnumProperty.m_61587_("south", EnumConnectType.class);
	public static final EnumProperty<EnumConnectType> EAST = EnumProperty.m_61587_("east", EnumConnectType.class);
	public static final EnumProperty<EnumConnectType> WEST = EnumProperty.m_61587_("west", EnumConnectType.class);
	public static final EnumProperty<EnumConnectType> UP = EnumProperty.m_61587_("up", EnumConnectType.class);
	public static final EnumProperty<EnumConnectType> DOWN = EnumProperty.m_61587_("down", EnumConnectType.class);
	/**
	 * Direction-to-property table used by the HUD and by isExtracting and isDisconnected; it gives
	 * the same pairs as the getProperty switch.
	 */
	public static final Map<Direction, EnumProperty<EnumConnectType>> FACING_TO_CONNECTION_MODE = Util.m_137469_(Maps.newEnumMap(Direction.class), (p) -> {
		p.put(Direction.NORTH, NORTH);
		p.put(Direction.SOUTH, SOUTH);
		p.put(Direction.EAST, EAST);
		p.put(Direction.WEST, WEST);
		p.put(Direction.UP, UP);
		p.put(Direction.DOWN, DOWN);
	});
	
	/**
	 * The default state starts with WATERLOGGED false; the real side values are filled in by
	 * getState when the block is placed.
	 */
	protected ConduitBlock() {
		super(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76419_).m_60978_(1.3F).m_60918_(SoundType.f_56743_));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}
	
	/**
	 * All seven properties must be registered here, because every m_61143_ or m_61124_ call in
	 * this class on an unregistered property would throw.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(WATERLOGGED, NORTH, SOUTH, EAST, WEST, UP, DOWN);
	}

	/**
	 * On a neighbour update the whole state is rebuilt from the world, so any side value set by
	 * the wrench is replaced by what getState computes.
	 */
	@Override
	public void m_6861_(@Nonnull BlockState state, @Nonnull Level world, @Nonnull BlockPos pos, @Nonnull Block blockIn, @Nonnull BlockPos fromPos, boolean isMoving) {
		super.m_6861_(state, world, pos, blockIn, fromPos, isMoving);
		// The old state is passed in, but getState does not read it, so nothing from the previous
		// side values carries over.
		BlockState newState = this.getState(world, pos, state);
		world.m_46597_(pos, newState);
	}

	/**
	 * At placement there is no previous state, so null is passed; getState tolerates this because
	 * it never reads oldState.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.getState(context.m_43725_(), context.m_8083_(), null);
	}

	/**
	 * Builds a fresh state from the default one, so the result depends only on the world around
	 * pos and never on earlier side values.
	 */
	public BlockState getState(Level world, BlockPos pos, @Nullable BlockState oldState) {
		FluidState fluidState = world.m_6425_(pos);
		// For each side, a RouterBlockEntity next door wins and gives CONNECTOR; otherwise
		// isConnected decides between CABLE and NONE. For example, a router to the north and
		// nothing elsewhere gives NORTH=CONNECTOR and NONE on the other five sides.
		return this.m_49966_()
				.m_61124_(NORTH, isRouter(world, pos, Direction.NORTH) ? EnumConnectType.CONNECTOR : isConnected(world, pos, Direction.NORTH) ? EnumConnectType.CABLE : EnumConnectType.NONE)
				.m_61124_(SOUTH, isRouter(world, pos, Direction.SOUTH) ? EnumConnectType.CONNECTOR : isConnected(world, pos, Direction.SOUTH) ? EnumConnectType.CABLE : EnumConnectType.NONE)
				.m_61124_(EAST, isRouter(world, pos, Direction.EAST) ? EnumConnectType.CONNECTOR : isConnected(world, pos, Direction.EAST) ? EnumConnectType.CABLE : EnumConnectType.NONE)
				.m_61124_(WEST, isRouter(world, pos, Direction.WEST) ? EnumConnectType.CONNECTOR : isConnected(world, pos, Direction.WEST) ? EnumConnectType.CABLE : EnumConnectType.NONE)
				.m_61124_(UP, isRouter(world, pos, Direction.UP) ? EnumConnectType.CONNECTOR : isConnected(world, pos, Direction.UP) ? EnumConnectType.CABLE : EnumConnectType.NONE)
				.m_61124_(DOWN, isRouter(world, pos, Direction.DOWN) ? EnumConnectType.CONNECTOR : isConnected(world, pos, Direction.DOWN) ? EnumConnectType.CABLE : EnumConnectType.NONE)
				.m_61124_(WATERLOGGED, fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76186_() == 8);
	}
	
	/**
	 * Only the block entity of the adjacent position is checked; the block type there is not.
	 */
	public boolean isRouter(LevelAccessor world, BlockPos pos, Direction facing) {
		return world.m_7702_(pos.m_142300_(facing)) instanceof RouterBlockEntity;
	}
	
	/**
	 * Returns true only when isAbleToConnect passes and getTileEntity finds no conduit block
	 * entity at pos and none at the neighbour; a conduit block entity at either position gives
	 * false.
	 */
	public boolean isConnected(LevelAccessor world, BlockPos pos, Direction facing) {
		WitherBlockEntity pipe = getTileEntity(world, pos);
		WitherBlockEntity other = getTileEntity(world, pos.m_142300_(facing));
		// isAbleToConnect is checked after both lookups, and its result alone decides whenever it
		// fails.
		if (!isAbleToConnect(world, pos, facing)) return false;
		boolean canSelfConnect = pipe == null;
		if (!canSelfConnect) return false;
		boolean canSideConnect = other == null;
		return canSideConnect;
   	}
    
	/**
	 * True when the neighbour counts as a pipe or as a connectable target by the subclass rules;
	 * either test is enough.
	 */
	public boolean isAbleToConnect(LevelAccessor world, BlockPos pos, Direction facing) {
		return isPipe(world, pos, facing) || canConnectTo(world, pos, facing);
    }
	
    /**
     * Subclass rule for whether the block at pos's neighbour in facing can take a connection.
     */
    public abstract boolean canConnectTo(LevelAccessor world, BlockPos pos, Direction facing);
    
    /**
     * Subclass rule for whether the neighbour in facing is a pipe of this conduit kind.
     */
    public abstract boolean isPipe(LevelAccessor world, BlockPos pos, Direction facing);

	/**
	 * Runs on every shape update from a neighbour; the waterlogged case only adds a fluid tick and
	 * then defers to the parent result.
	 */
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
		// The tick is scheduled at currentPos with the delay the fluid gives for this world, so
		// water keeps flowing around a waterlogged conduit.
		if (stateIn.m_61143_(WATERLOGGED)) {
		      worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		}
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}

	/**
	 * Arm boxes, one per side, each running from a face of the 6..10 core cube out to the block
	 * boundary, for example z from 0 to 6 for north.
	 */
	public static final VoxelShape SHAPE_NORTH = Block.m_49796_(6, 6, 0, 10, 10, 6);
	public static final VoxelShape SHAPE_SOUTH = Block.m_49796_(6, 6, 10, 10, 10, 16);
	public static final VoxelShape SHAPE_EAST = Block.m_49796_(10, 6, 6, 16, 10, 10);
	public static final VoxelShape SHAPE_WEST = Block.m_49796_(0, 6, 6, 6, 10, 10);
	public static final VoxelShape SHAPE_UP = Block.m_49796_(6, 10, 6, 10, 16, 10);
	public static final VoxelShape SHAPE_DOWN = Block.m_49796_(6, 0, 6, 10, 6, 10);
	public static final VoxelShape SHAPE_CORE = Block.m_49796_(6, 6, 6, 10, 10, 10);
	
	/**
	 * Extraction variants add a thin plate wider than the arm (4..12) at the outer face, one unit
	 * deep, on top of the plain arm.
	 */
	public static final VoxelShape SHAPE_EXTRACT_NORTH = UtilVoxels.combine(SHAPE_NORTH, Block.m_49796_(4, 4, 0, 12, 12, 1));
	public static final VoxelShape SHAPE_EXTRACT_SOUTH = UtilVoxels.combine(SHAPE_SOUTH, Block.m_49796_(4, 4, 15, 12, 12, 16));
	public static final VoxelShape SHAPE_EXTRACT_EAST =  UtilVoxels.combine(SHAPE_EAST, Block.m_49796_(15, 4, 4, 16, 12, 12));
	public static final VoxelShape SHAPE_EXTRACT_WEST =  UtilVoxels.combine(SHAPE_WEST, Block.m_49796_(0, 4, 4, 1, 12, 12));
	public static final VoxelShape SHAPE_EXTRACT_UP    = UtilVoxels.combine(SHAPE_UP, Block.m_49796_(4, 15, 4, 12, 16, 12));
	public static final VoxelShape SHAPE_EXTRACT_DOWN = UtilVoxels.combine(SHAPE_DOWN, Block.m_49796_(4, 0, 4, 12, 1, 12));
	
	/**
	 * Unions SHAPE_CORE with one arm for every side whose value is not NONE. The check order does
	 * not matter, because the union is the same either way.
	 */
	@SuppressWarnings("deprecation")
	public VoxelShape getShape(BlockGetter blockReader, BlockPos pos, BlockState state, boolean advanced) {
		WitherBlockEntity pipe = null;
		// Only the advanced path looks up the block entity; with advanced false, pipe stays null
		// and the plain arms are always used.
		if (advanced && blockReader instanceof LevelAccessor) {
			pipe = getTileEntity((LevelAccessor) blockReader, pos);
		}
		// Example: UP=CABLE and NORTH=CONNECTOR with no conduit block entity gives core ∪ SHAPE_UP
		// ∪ SHAPE_NORTH; with one present and advanced true, the two extract variants are used
		// instead.
		VoxelShape shape = SHAPE_CORE;
		if (state.m_61143_(UP) != EnumConnectType.NONE) {
			// The plain or extract arm is chosen by whether a conduit block entity exists, not by
			// whether this side is extracting.
			if (pipe != null) shape = UtilVoxels.combine(shape, SHAPE_EXTRACT_UP); else shape = UtilVoxels.combine(shape, SHAPE_UP);
		}
		if (state.m_61143_(DOWN) != EnumConnectType.NONE) {
			if (pipe != null) shape = UtilVoxels.combine(shape, SHAPE_EXTRACT_DOWN); else shape = UtilVoxels.combine(shape, SHAPE_DOWN);
		}
		if (state.m_61143_(SOUTH) != EnumConnectType.NONE) {
			if (pipe != null) shape = UtilVoxels.combine(shape, SHAPE_EXTRACT_SOUTH); else shape = UtilVoxels.combine(shape, SHAPE_SOUTH);
		}
		if (state.m_61143_(NORTH) != EnumConnectType.NONE) {
			if (pipe != null) shape = UtilVoxels.combine(shape, SHAPE_EXTRACT_NORTH); else shape = UtilVoxels.combine(shape, SHAPE_NORTH);
		}
		if (state.m_61143_(EAST) != EnumConnectType.NONE) {
			if (pipe != null) shape = UtilVoxels.combine(shape, SHAPE_EXTRACT_EAST); else shape = UtilVoxels.combine(shape, SHAPE_EAST);
		}
		if (state.m_61143_(WEST) != EnumConnectType.NONE) {
			if (pipe != null) shape = UtilVoxels.combine(shape, SHAPE_EXTRACT_WEST); else shape = UtilVoxels.combine(shape, SHAPE_WEST);
		}
		return shape;
	}
	
	/**
	 * Gives a full cube while a cover is set, a single picked arm for a player context whose level
	 * flag f_46443_ is set, and otherwise the advanced full shape.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
	      BlockEntity tile = worldIn.m_7702_(pos);
	      if (tile instanceof ConduitBlockEntity) {
	          ConduitBlockEntity blockentity = (ConduitBlockEntity) tile;
			  // A non-null cover overrides every side value and makes the block a full cube.
			  if(blockentity.cover != null) {
				  return Block.m_49796_(0, 0, 0, 16, 16, 16);
	          }
	      }
	      // The per-player path needs the player's view ray, which only an entity context
	      // supplies; other contexts fall through to the full advanced shape.
	      if (context instanceof EntityCollisionContext ctx && ctx.m_193113_() instanceof Player player && player.f_19853_.f_46443_) {
	            return getSelectionShape(state, worldIn, pos, player);
	      }
	      return getShape(worldIn, pos, state, true);
	}
	
	/**
	 * Narrows the outline to the arm under the player's view when getSelection finds one.
	 */
	public VoxelShape getSelectionShape(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		Pair<Direction, VoxelShape> selection = getSelection(state, world, pos, player);
		// A null side means the core was the closest hit, or nothing was hit, or the reader is not
		// a LevelAccessor; the whole shape is shown then.
		if (selection.getKey() == null) {
			return getShape(world, pos, state, true);
		}
		// An arm leading into another block of this same class is only singled out while the
		// player holds a wrench; otherwise the full shape is outlined.
		if (world.m_8055_(pos.m_142300_(selection.getKey())).m_60734_() == this && !WrenchItem.isHoldingWrench(player)) {
			return getShape(world, pos, state, true);
		}
		return selection.getValue();
	}
	
	/**
	 * The entries are in the same N, S, W, E, U, D order as EXTRACT_SHAPES, because getSelection
	 * reads both lists with one index.
	 */
	private static final List<Triple<VoxelShape, EnumProperty<EnumConnectType>, Direction>> SHAPES = Arrays.asList(
			new Triple<VoxelShape,EnumProperty<EnumConnectType>,Direction>(SHAPE_NORTH, NORTH, Direction.NORTH), 
			new Triple<VoxelShape,EnumProperty<EnumConnectType>,Direction>(SHAPE_SOUTH, SOUTH, Direction.SOUTH), 
			new Triple<VoxelShape,EnumProperty<EnumConnectType>,Direction>(SHAPE_WEST, WEST, Direction.WEST), 
			new Triple<VoxelShape,EnumProperty<EnumConnectType>,Direction>(SHAPE_EAST, EAST, Direction.EAST), 
			new Triple<VoxelShape,EnumProperty<EnumConnectType>,Direction>(SHAPE_UP, UP, Direction.UP), 
			new Triple<VoxelShape,EnumProperty<EnumConnectType>,Direction>(SHAPE_DOWN, DOWN, Direction.DOWN));
	
	/**
	 * Six entries, matching the six values getSelection iterates over; index i must name the same
	 * side here and in SHAPES.
	 */
	private static final List<Pair<VoxelShape, Direction>> EXTRACT_SHAPES = Arrays.asList(
		new Pair<VoxelShape, Direction>(SHAPE_EXTRACT_NORTH, Direction.NORTH), 
		new Pair<VoxelShape, Direction>(SHAPE_EXTRACT_SOUTH, Direction.SOUTH), 
		new Pair<VoxelShape, Direction>(SHAPE_EXTRACT_WEST, Direction.WEST), 
		new Pair<VoxelShape, Direction>(SHAPE_EXTRACT_EAST, Direction.EAST), 
		new Pair<VoxelShape, Direction>(SHAPE_EXTRACT_UP, Direction.UP), 
		new Pair<VoxelShape, Direction>(SHAPE_EXTRACT_DOWN, Direction.DOWN));
	
	/**
	 * Ray-tests the core and then each connected arm, keeping the hit nearest the start point; the
	 * pair holds the side and arm shape of that hit, or nulls.
	 */
	public Pair<Direction, VoxelShape> getSelection(BlockState state, BlockGetter blockReader, BlockPos pos, Player player) {
		Vec3 start = player.m_20299_(1);
		// The segment runs from player.m_20299_(1) along the player's direction vector for
		// getBlockReachDistance blocks.
		Vec3 end = start.m_82549_(player.m_20154_().m_82541_().m_82490_(this.getBlockReachDistance(player)));
		Direction direction = null;
		VoxelShape selection = null;
		double shortest = Double.MAX_VALUE, dist;
		// The core hit only lowers shortest and never sets a side, so a core hit nearer than every
		// arm leaves the result as (null, null).
		dist = checkShape(state, blockReader, pos, start, end, SHAPE_CORE, null);
		if (dist < shortest) {
			shortest = dist;
		}

		// Without a LevelAccessor the block entity cannot be looked up, so only the core was
		// tested and nulls are returned.
		if (!(blockReader instanceof LevelAccessor)) {
			return new Pair<Direction, VoxelShape>(direction, selection);
		}
		WitherBlockEntity pipe = getTileEntity((LevelAccessor) blockReader, pos);
		// Every arm is tried, but checkShape gives Double.MAX_VALUE for sides that are not
		// connected, so those can never win.
		for (int i = 0; i < Direction.values().length; i++) {
			Pair<VoxelShape, Direction> extract = EXTRACT_SHAPES.get(i);
			Triple<VoxelShape, EnumProperty<EnumConnectType>, Direction> shape = SHAPES.get(i);
			if (pipe != null) {
				dist = checkShape(state, blockReader, pos, start, end, extract.getKey(), pipe, extract.getValue());
				// The strict comparison means that on equal distances the earlier entry, or the
				// core, keeps the win.
				if (dist < shortest) {
					shortest = dist;
					direction = extract.getValue();
					selection = extract.getKey();
				}
			} else {
				dist = checkShape(state, blockReader, pos, start, end, shape.getValue1(), shape.getValue2());
				if (dist < shortest) {
					shortest = dist;
					direction = shape.getValue3();
					selection = shape.getValue1();
				}
			}
		}
		return new Pair<Direction, VoxelShape>(direction, selection);
	}
	
	/**
	 * Reach comes from the Forge reach attribute; when player.m_7500_() is false it is cut by 0.5,
	 * so 5.0 becomes 4.5.
	 */
	public float getBlockReachDistance(Player player) {
		float distance = (float) player.m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22135_();
		return player.m_7500_() ? distance : distance - 0.5F;
	}

	/**
	 * Core and plain-arm test; a null property skips the connection check, which is how the core
	 * is always tested.
	 */
	private double checkShape(BlockState state, BlockGetter world, BlockPos pos, Vec3 start, Vec3 end, VoxelShape shape, EnumProperty<EnumConnectType> direction) {
		if (direction != null && !state.m_61143_(direction).isConnected()) {
			return Double.MAX_VALUE;
		}
		BlockHitResult blockRayTraceResult = world.m_45558_(start, end, pos, shape, state);
		// A null ray result means the segment missed this shape, which is scored as
		// Double.MAX_VALUE so it never becomes the nearest.
		if (blockRayTraceResult == null) return Double.MAX_VALUE;
		return blockRayTraceResult.m_82450_().m_82554_(start);
	}

	/**
	 * Extract-arm variant; the side's property is taken from getProperty, and the pipe argument
	 * does not change the result.
	 */
	private double checkShape(BlockState state, BlockGetter world, BlockPos pos, Vec3 start, Vec3 end, VoxelShape shape, @Nullable WitherBlockEntity pipe, Direction side) {
		if (side != null && !state.m_61143_(getProperty(side)).isConnected()) {
			return Double.MAX_VALUE;
		}
		BlockHitResult blockRayTraceResult = world.m_45558_(start, end, pos, shape, state);
		if (blockRayTraceResult == null) return Double.MAX_VALUE;
		return blockRayTraceResult.m_82450_().m_82554_(start);
	}

	/**
	 * This and the next four shape overrides use the non-advanced shape, so they never show
	 * extraction plates and ignore any cover.
	 */
	@Override
	public VoxelShape m_7952_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return getShape(worldIn, pos, state, false);
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
		return getShape(reader, pos, state, false);
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		return getShape(worldIn, pos, state, false);
	}

	@Override
	public VoxelShape m_7947_(BlockState state, BlockGetter reader, BlockPos pos) {
		return getShape(reader, pos, state, false);
	}

	@Override
	public VoxelShape m_6079_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return getShape(worldIn, pos, state, false);
	}

	/**
	 * When WATERLOGGED is set, the block reports the fluid state from Fluids.f_76193_; otherwise
	 * it reports the parent's fluid state.
	 */
	@Override
	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	/**
	 * Draws three lines of debug text beside the screen centre for a looked-at energy, fluid or
	 * item conduit; the three type checks are independent.
	 */
	@SuppressWarnings("resource")
	@Override
	public void displayHud(PoseStack matrices, Minecraft minecraft, Player player, ItemStack stack, HitResult rayCast, Window resolution) {
	    if(!(rayCast instanceof BlockHitResult)) return;
	    BlockEntity tile = minecraft.f_91073_.m_7702_(((BlockHitResult) rayCast).m_82425_());
	    if(tile != null) {
	    	if (tile instanceof EnergyConduitBlockEntity energyConduit) {
	            EnumConnectType connection = null;
	            IEnergyStorage handlerHere = null;
	            String handler = null, extraction = null;
	            // The loop overwrites connection on each pass, so after it ends, connection holds
	            // the value for the last side in Direction.values() order, and that is the side
	            // the text reports.
	            for(Direction facing : Direction.values()) {
	                handlerHere = energyConduit.getCapability(CapabilityEnergy.ENERGY, facing).orElse(null);
	                connection = tile.m_58900_().m_61143_(FACING_TO_CONNECTION_MODE.get(facing));
	                if(facing == Direction.UP) {
	                    handler = !connection.isConnected() ? Direction.UP.toString() + "- unconnected!" : Direction.UP.toString()  + "- connected!";
	                }
	            }
	            // The rows are offset 5, 15 and 25 below the centre and 5 to the right of it,
	            // using half of each resolution value.
	            minecraft.f_91062_.m_92750_(matrices, "isConnected: "+ChatFormatting.RED + connection.isConnected(), resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 5.0f, 16777215);
	            minecraft.f_91062_.m_92750_(matrices, "isExtraction: "+ChatFormatting.RED + connection.isExtraction(), resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 15.0f, 16777215);
	            minecraft.f_91062_.m_92750_(matrices, "ConnectionMode: "+ChatFormatting.DARK_GREEN + connection, resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 25.0f, 16777215);
	    	}
	    	// The same steps as the energy branch, using the fluid handler capability.
	    	if (tile instanceof FluidConduitBlockEntity fluidConduit) {
	            EnumConnectType connection = null;
	            IFluidHandler handlerHere = null;
	            String handler = null, extraction = null;
	            for(Direction facing : Direction.values()) {
	                handlerHere = fluidConduit.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing).orElse(null);
	                connection = tile.m_58900_().m_61143_(FACING_TO_CONNECTION_MODE.get(facing));
	                if(facing == Direction.UP) {
	                    handler = !connection.isConnected() ? Direction.UP.toString() + "- unconnected!" : Direction.UP.toString()  + "- connected!";
	                }
	            }
	            minecraft.f_91062_.m_92750_(matrices, "isConnected: "+ChatFormatting.RED + connection.isConnected(), resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 5.0f, 16777215);
	            minecraft.f_91062_.m_92750_(matrices, "isExtraction: "+ChatFormatting.RED + connection.isExtraction(), resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 15.0f, 16777215);
	            minecraft.f_91062_.m_92750_(matrices, "ConnectionMode: "+ChatFormatting.DARK_GREEN + connection, resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 25.0f, 16777215);
	    	}
	    	// The same steps again, using the item handler capability.
	    	if (tile instanceof ItemConduitBlockEntity itemConduit) {
                EnumConnectType connection = null;
                IItemHandler handlerHere = null;
                String handler = null, extraction = null;
                for(Direction facing : Direction.values()) {
                    handlerHere = itemConduit.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing).orElse(null);
                    connection = tile.m_58900_().m_61143_(FACING_TO_CONNECTION_MODE.get(facing));
                    if(facing == Direction.UP) {
                        handler = !connection.isConnected() ? Direction.UP.toString() + "- unconnected!" : Direction.UP.toString()  + "- connected!";
                    }
                }
                minecraft.f_91062_.m_92750_(matrices, "isConnected: "+ChatFormatting.RED + connection.isConnected(), resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 5.0f, 16777215);
                minecraft.f_91062_.m_92750_(matrices, "isExtraction: "+ChatFormatting.RED + connection.isExtraction(), resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 15.0f, 16777215);
                minecraft.f_91062_.m_92750_(matrices, "ConnectionMode: "+ChatFormatting.DARK_GREEN + connection, resolution.m_85445_() / 2.0f + 5.0f, resolution.m_85446_() / 2.0f + 25.0f, 16777215);
            }
	  	}
    }
	
	/**
	 * Cleanup runs only when the block itself changes, not when only its state does, so wrench
	 * edits of side values never drop items.
	 */
	@Override
	public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
	      if (state.m_60734_() != newState.m_60734_()) {
	    	  BlockEntity be = worldIn.m_7702_(pos);
	          if (be instanceof ConduitBlockEntity conduit) {
	          	// The cover is dropped only where worldIn.f_46443_ is false, and clients are then
	          	// sent the block entity.
	          	if (!worldIn.f_46443_ && conduit.cover != null) {
	          		UtilItemStack.drop(worldIn, pos, conduit.cover.m_60734_());
	          		UtilBlockEntity.sendBlockEntityToClients(conduit);
	          	}
	          }
	          // For item conduits, every slot of the item handler on each side is spilled at the
	          // block position.
	          if(be instanceof ItemConduitBlockEntity itemConduit) {
	              ItemConduitBlockEntity tileentity = (ItemConduitBlockEntity)worldIn.m_7702_(pos);
	              if(tileentity != null) {
	                  for(Direction dir : Direction.values()) {
	                      IItemHandler items = tileentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, dir).orElse(null);
	                      if(items != null) {
	                          // The slots are read through getStackInSlot, and each stack is
	                          // handed straight to Containers.m_18992_.
	                          for(int i=0; i<items.getSlots(); i++) {
	                              Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), items.getStackInSlot(i));
	                          }
	                      }
	                  }
	              }
	          }
	          // Neighbours are notified after the drops and before the parent removal runs.
	          worldIn.m_46717_(pos, this);
	      }
	      // The parent call happens on every path, including when the block did not change.
	      super.m_6810_(state, worldIn, pos, newState, isMoving);
	}
	
	/**
	 * The energy, fluid or item conduit block entity at pos, or null where there is none.
	 */
	@Nullable
	public WitherBlockEntity getTileEntity(LevelAccessor world, BlockPos pos) {
		BlockEntity blockentity = world.m_7702_(pos);
		return blockentity instanceof EnergyConduitBlockEntity || blockentity instanceof FluidConduitBlockEntity || blockentity instanceof ItemConduitBlockEntity ? (WitherBlockEntity) blockentity : null;
	}

	/**
	 * The switch covers all six directions; the default branch only ever receives DOWN.
	 */
	public EnumProperty<EnumConnectType> getProperty(Direction side) {
		switch (side) {
		case NORTH:
			return NORTH;
		case SOUTH:
			return SOUTH;
		case EAST:
			return EAST;
		case WEST:
			return WEST;
		case UP:
			return UP;
		default:
			return DOWN;
		}
	}

	/**
	 * Picks the looked-at arm first; a side hit goes to the overridable onPipeSideActivated, and a
	 * core hit or a miss goes straight to the parent.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
	      // The same ray test that drives the outline is used here, so the side acted on matches
	      // the arm the player sees highlighted.
	      Direction side = getSelection(state, worldIn, pos, player).getKey();
	      if (side != null) {
	    	  return onPipeSideActivated(state, worldIn, pos, player, handIn, hit, side);
	      }
	      return super.m_6227_(state, worldIn, pos, player, handIn, hit);
    }
		  
	/**
	 * Needs player.m_6144_() to be true. With a side, it toggles extraction toward a foreign
	 * neighbour or disconnects a conduit neighbour; without a side, it reconnects the face that
	 * was hit.
	 */
	public InteractionResult onWrenchClicked(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, Direction side) {
	    if (!player.m_6144_()) return InteractionResult.PASS;
        if (side != null) {
            // A neighbour of a different block gets the extraction toggle; a neighbour of the same
            // block can only be cut here.
            if (worldIn.m_8055_(pos.m_142300_(side)).m_60734_() != this) {
                boolean extracting = isExtracting(state, worldIn, pos, side);
                // isExtracting reads the passed-in state, while both setters read the world again,
                // so the second setter works on what the first one wrote.
                if (extracting) {
                    setExtracting(worldIn, pos, side, false);
                    setDisconnected(worldIn, pos, side, true);
                } else {
                    setExtracting(worldIn, pos, side, true);
                    setDisconnected(worldIn, pos, side, false);
                }
            } else {
                setDisconnected(worldIn, pos, side, true);
            }
        } else {
            // With no picked arm, the clicked face of the block stands in for the side.
            side = hit.m_82434_();
            if (worldIn.m_8055_(pos.m_142300_(side)).m_60734_() != this) {
	            setExtracting(worldIn, pos, side, false);
	            // The side is reconnected only when the subclass rules still allow a connection
	            // there; otherwise it keeps whatever setExtracting left.
	            if(isAbleToConnect(worldIn, pos, side)) {
	            	setDisconnected(worldIn, pos, side, false);
	            }
	        } else {
	            // Both ends of a conduit-to-conduit link are restored, using the neighbour
	            // position and the opposite direction, so the link is consistent from both blocks.
	            setDisconnected(worldIn, pos, side, false);
	            setDisconnected(worldIn, pos.m_142300_(side), side.m_122424_(), false);
	        }
        }
        return InteractionResult.SUCCESS;
	}
		  
	/**
	 * The default ignores the side and behaves like a plain use of the block.
	 */
	public InteractionResult onPipeSideActivated(BlockState state, Level worldIn, BlockPos pos, Player player,   InteractionHand handIn, BlockHitResult hit, Direction direction) {
	    return super.m_6227_(state, worldIn, pos, player, handIn, hit);
	}
	  
	/**
	 * Only a WrenchItem in CONDUIT mode reaches onWrenchClicked; every other held item gives PASS.
	 */
	public InteractionResult onPipeSideForceActivated(BlockState state, Level world, BlockPos pos, Player player,  InteractionHand hand, BlockHitResult hit, @Nullable Direction side) {
		ItemStack heldItem = player.m_21120_(hand);
	    if (heldItem.m_41720_() instanceof WrenchItem wrench && wrench.getWrenchMode(heldItem) == WrenchMode.CONDUIT) {
	    	return onWrenchClicked(state, world, pos, player, hand, hit, side);
	    }
	    return InteractionResult.PASS;
	}
	  
	/**
	 * Only the state is consulted; world and pos are not read.
	 */
	public boolean isExtracting(BlockState state, LevelAccessor world, BlockPos pos, Direction side) {
		EnumConnectType connection = state.m_61143_(FACING_TO_CONNECTION_MODE.get(side));
		if (connection == null) {
			return false;
		}
		return connection.isExtraction();
	}
	
	/**
	 * A side counts as disconnected when its value does not report isConnected.
	 */
	public boolean isDisconnected(BlockState state, LevelAccessor world, BlockPos pos, Direction side) {
		EnumConnectType connection = state.m_61143_(FACING_TO_CONNECTION_MODE.get(side));
		if (connection == null) {
			return false;
		}
		return !connection.isConnected();
	}
	
	/**
	 * Reads the block's current state from the world rather than taking a state argument.
	 */
	public void setExtracting(Level world, BlockPos pos, Direction side, boolean extracting) {
		BlockState blockState = world.m_8055_(pos);
        EnumProperty<EnumConnectType> sideProperty = getProperty(side);
		EnumConnectType current = blockState.m_61143_(sideProperty);
		// Enabling sets CONNECTOR. Disabling turns an extracting side into CABLE and leaves any
		// other value as it was.
		world.m_46597_(pos, blockState.m_61124_(sideProperty, extracting ? EnumConnectType.CONNECTOR : current.isExtraction() ? EnumConnectType.CABLE : current));
	}
	  
	/**
	 * Reads the block's current state from the world, so calls made one after another build on
	 * each other's writes.
	 */
	public void setDisconnected(Level world, BlockPos pos, Direction side, boolean disconnected) {
		BlockState blockState = world.m_8055_(pos);
        EnumProperty<EnumConnectType> sideProperty = getProperty(side);
        EnumConnectType current = blockState.m_61143_(sideProperty);
      	// Disconnecting always sets NONE. Reconnecting keeps a value that already reports
      	// isConnected and turns any other value into CABLE.
      	world.m_46597_(pos, blockState.m_61124_(sideProperty, disconnected ? EnumConnectType.NONE : current.isConnected() ? current : EnumConnectType.CABLE));
	}
}
