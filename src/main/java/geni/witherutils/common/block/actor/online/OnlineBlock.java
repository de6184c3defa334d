/*
 * Defines a block with a facing whose LIT state drives light level 10, a redstone signal of 15
 * toward one side and occasional dust particles; OnlineBlockEntity's tick passes its computed
 * result to setLitProperty. Placement picks the facing from the placer's look direction and pitch,
 * and the outline is a plate-and-core shape chosen per facing. Its m_6807_ and m_6810_ hooks call
 * loadAll and unloadAll on the entity, and the ticker sends client and server ticks to that
 * entity.
 */
package geni.witherutils.common.block.actor.online;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.block.actor.activator.ActivatorBlock;
import geni.witherutils.common.block.actor.placer.PlacerBlockEntity;
import geni.witherutils.common.util.UtilBlockstates;
import geni.witherutils.registry.EntityRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OnlineBlock extends WitherBlock {
	/**
	 * Outline for facing NORTH: a 3.5 by 3.5 core at z 13–15 joined to five plates 1 deep at z
	 * 15–16, which together form a cross spanning 2.5–13.5 on both axes; coordinates run from 0 to
	 * 16 across the block.
	 */
	private static final VoxelShape NORTH = Shapes
			.m_83124_(Block.m_49796_(6.250, 6.250, 13.000, 9.750, 9.750, 15.000),
					new VoxelShape[] { Block.m_49796_(2.500, 5.500, 15.000, 5.000, 10.500, 16.000),
							Block.m_49796_(11.000, 5.500, 15.000, 13.500, 10.500, 16.000),
							Block.m_49796_(5.000, 5.500, 15.000, 11.000, 10.500, 16.000),
							Block.m_49796_(5.000, 2.500, 15.000, 11.000, 5.500, 16.000),
							Block.m_49796_(5.000, 10.500, 15.000, 11.000, 13.500, 16.000) })
			.m_83296_();
	/**
	 * SOUTH, EAST, WEST, UP and DOWN repeat the same cross and core, mirrored onto the face they
	 * name; here the plates sit at z 0–1 and the core at z 1–3.
	 */
	private static final VoxelShape SOUTH = Shapes
			.m_83124_(Block.m_49796_(6.250, 6.250, 1.000, 9.750, 9.750, 3.000),
					new VoxelShape[] { Block.m_49796_(2.500, 5.500, 0.000, 5.000, 10.500, 1.000),
							Block.m_49796_(11.000, 5.500, 0.000, 13.500, 10.500, 1.000),
							Block.m_49796_(5.000, 5.500, 0.000, 11.000, 10.500, 1.000),
							Block.m_49796_(5.000, 10.500, 0.000, 11.000, 13.500, 1.000),
							Block.m_49796_(5.000, 2.500, 0.000, 11.000, 5.500, 1.000) })
			.m_83296_();
	private static final VoxelShape EAST = Shapes
			.m_83124_(Block.m_49796_(1.000, 6.250, 6.250, 3.000, 9.750, 9.750),
					new VoxelShape[] { Block.m_49796_(0.000, 5.500, 11.000, 1.000, 10.500, 13.500),
							Block.m_49796_(0.000, 5.500, 2.500, 1.000, 10.500, 5.000),
							Block.m_49796_(0.000, 5.500, 5.000, 1.000, 10.500, 11.000),
							Block.m_49796_(0.000, 10.500, 5.000, 1.000, 13.500, 11.000),
							Block.m_49796_(0.000, 2.500, 5.000, 1.000, 5.500, 11.000),

					})
			.m_83296_();
	private static final VoxelShape WEST = Shapes
			.m_83124_(Block.m_49796_(13.000, 6.250, 6.250, 15.000, 9.750, 9.750),
					new VoxelShape[] { Block.m_49796_(15.000, 5.500, 2.500, 16.000, 10.500, 5.000),
							Block.m_49796_(15.000, 5.500, 11.000, 16.000, 10.500, 13.500),
							Block.m_49796_(15.000, 5.500, 5.000, 16.000, 10.500, 11.000),
							Block.m_49796_(15.000, 10.500, 5.000, 16.000, 13.500, 11.000),
							Block.m_49796_(15.000, 2.500, 5.000, 16.000, 5.500, 11.000) })
			.m_83296_();
	/**
	 * UP places the cross at y 0–1 with the core above it, and DOWN places it at y 15–16 with the
	 * core below it.
	 */
	private static final VoxelShape UP = Shapes
			.m_83124_(Block.m_49796_(6.250, 1.000, 6.250, 9.750, 3.000, 9.750),
					new VoxelShape[] { Block.m_49796_(2.500, 0.000, 5.500, 5.000, 1.000, 10.500),
							Block.m_49796_(11.000, 0.000, 5.500, 13.500, 1.000, 10.500),
							Block.m_49796_(5.000, 0.000, 5.500, 11.000, 1.000, 10.500),
							Block.m_49796_(5.000, 0.000, 2.500, 11.000, 1.000, 5.500),
							Block.m_49796_(5.000, 0.000, 10.500, 11.000, 1.000, 13.500) })
			.m_83296_();
	private static final VoxelShape DOWN = Shapes
			.m_83124_(Block.m_49796_(6.250, 13.000, 6.250, 9.750, 15.000, 9.750),
					new VoxelShape[] { Block.m_49796_(2.500, 15.000, 5.500, 5.000, 16.000, 10.500),
							Block.m_49796_(11.000, 15.000, 5.500, 13.500, 16.000, 10.500),
							Block.m_49796_(5.000, 15.000, 5.500, 11.000, 16.000, 10.500),
							Block.m_49796_(5.000, 15.000, 10.500, 11.000, 16.000, 13.500),
							Block.m_49796_(5.000, 15.000, 2.500, 11.000, 16.000, 5.500) })
			.m_83296_();

	private final int gridSize;

	public OnlineBlock(BlockBehaviour.Properties properties, int gridSize) {
		super(properties);
		// LIT is one of the two properties added in m_7926_, so the default state can start unlit
		// here.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
		this.gridSize = gridSize;
		this.setHasGui();
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
		// Only an OnlineBlockEntity gets loadAll; any other block entity at pos, or none, is
		// ignored.
		BlockEntity tile = worldIn.m_7702_(pos);
		if (tile instanceof OnlineBlockEntity) {
			((OnlineBlockEntity) tile).loadAll();
		}
	}

	@Override
	public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// The entity is looked up and unloadAll is called before super.m_6810_ runs.
		BlockEntity tile = worldIn.m_7702_(pos);
		if (tile instanceof OnlineBlockEntity) {
			((OnlineBlockEntity) tile).unloadAll();
		}
		super.m_6810_(state, worldIn, pos, newState, isMoving);
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext selectionContext) {
		// The outline is picked from the facing property; NORTH, and any value not listed, falls
		// through to the NORTH shape.
		switch (state.m_61143_(BlockStateProperties.f_61372_)) {
		case SOUTH:
			return SOUTH;
		case WEST:
			return WEST;
		case EAST:
			return EAST;
		case UP:
			return UP;
		case DOWN:
			return DOWN;
		default:
			break;
		}
		return NORTH;
	}

	@Deprecated
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// Uses the same mapping as the method above, so both shape queries give one outline per
		// facing.
		switch (state.m_61143_(BlockStateProperties.f_61372_)) {
		case SOUTH:
			return SOUTH;
		case WEST:
			return WEST;
		case EAST:
			return EAST;
		case UP:
			return UP;
		case DOWN:
			return DOWN;
		default:
			break;
		}
		return NORTH;
	}

	@Override
	public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
		// Delegates when the state belongs to another block; for this block a LIT state gives
		// light 10 and an unlit one 0.
		Block block = state.m_60734_();
		if (block != this) {
			return block.getLightEmission(state, world, pos);
		}
		return !state.m_61143_(LIT) ? 0 : 10;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
		// With a known entity, the facing is rewritten from UtilBlockstates.getFacingFromEntity
		// with flag 2, replacing the facing in the placed state.
		if (entity != null) {
			world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61372_, UtilBlockstates.getFacingFromEntity(pos, entity)), 2);
		}
		BlockEntity te = world.m_7702_(pos);
		// The player is recorded only off the client side, and only when the entity at pos is a
		// PlacerBlockEntity.
		if (!world.f_46443_ && te instanceof PlacerBlockEntity && entity instanceof Player) {
			((PlacerBlockEntity) te).setPlayer((Player) entity);
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both facing and LIT must be registered, because the constructor, the shape switches and
		// the signal methods all read them.
		builder.m_61104_(new Property[] { BlockStateProperties.f_61372_ });
		builder.m_61104_(new Property[] { LIT });
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		Player placer = context.m_43723_();
		// Without a player, the default state is used with its default facing.
		if (placer == null) {
			return this.m_49966_();
		}
		// Facing starts as the m_6350_ direction passed through m_122424_; a m_146909_ value above
		// 50 overrides it with UP and one below -50 with DOWN, so 60 gives UP while 30 keeps the
		// horizontal direction.
		Direction face = placer.m_6350_().m_122424_();
		if (placer.m_146909_() > 50) {
			face = Direction.UP;
		} else if (placer.m_146909_() < -50) {
			face = Direction.DOWN;
		}

		return this.m_49966_().m_61124_(BlockStateProperties.f_61372_, face);
	}

	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
		// Particles appear only while LIT, and only when the block above fails the m_60783_ test
		// for its UP face.
		if (state.m_61143_(LIT)) {
			BlockPos blockpos = pos.m_7494_();
			BlockState blockstate = level.m_8055_(blockpos);
			if (!blockstate.m_60783_(level, blockpos, Direction.UP)) {
				// x and z are random within the block's column; y is the block's y plus 0.1 plus
				// m_76155_ of the state's fluid, read at the block above.
				double d1 = (double) pos.m_123341_() + random.nextDouble();
				double d2 = (double) pos.m_123342_() + 0.1F + state.m_60819_().m_76155_(level, blockpos);
				double d3 = (double) pos.m_123343_() + random.nextDouble();
				// On average only one call in four spawns a dust particle.
				if (random.nextFloat() < 0.25F) {
					level.m_7106_(new DustParticleOptions(DustParticleOptions.f_175788_, 1.0f), d1, d2, d3, 0.0, 0.0, 0.0);
				}
			}
		}
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	@Override
	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
		// The strong signal is 15 only for the query direction equal to the ActivatorBlock.FACING
		// value, and only while LIT; every other case gives 0.
		return state.m_61143_(ActivatorBlock.FACING) == facing && state.m_61143_(LIT) ? 15 : 0;
	}

	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
		// The weak signal mirrors the strong one: a lit block with FACING north gives 15 for a
		// north query and 0 for a south query.
		return state.m_61143_(ActivatorBlock.FACING) == facing && state.m_61143_(LIT) ? 15 : 0;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own OnlineBlockEntity, which holds the username and the
		// invert setting.
		return new OnlineBlockEntity(pos, state);
	}

	/**
	 * Client levels get clientTick and server levels get serverTick. Both lambdas take an
	 * OnlineBlockEntity.
	 */
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		return m_152132_(type, EntityRegistry.ACTORONLINEBLOCKENTITY.get(), world.f_46443_
				? (level,pos,blockState,blockEntity) -> OnlineBlockEntity.clientTick(level, pos,blockState, blockEntity)
				: (level,pos,blockState,blockEntity) -> OnlineBlockEntity.serverTick(level, pos,blockState, blockEntity));
	}
}
