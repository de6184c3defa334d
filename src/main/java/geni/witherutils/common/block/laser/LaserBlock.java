/*
 * Defines a thin plate, mounted on a wall, floor or ceiling, that a player switches on and off by
 * using it. FACING picks one of six 11-by-11-pixel plates, each one pixel thick, and the same
 * plate serves as both the outline and the collision shape. LIT sets the light level. On the
 * server, using the block flips LIT, plays a sound and passes the new value to the
 * LaserBlockEntity through setPowered, which makes the entity harm anything in front of it. The
 * block entity ticks on both client and server through the ticker chosen at the end of the class.
 */
package geni.witherutils.common.block.laser;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeMod;

public class LaserBlock extends WitherBlock {

	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	
	/**
	 * Coordinates are in pixels of a 16-unit block, and each plate lies against the side opposite
	 * its facing: NORTH sits at z 15 to 16, on the south face, so a plate facing north is mounted
	 * on the block behind it.
	 */
	private static final VoxelShape NORTHSHAPE = Block.m_49796_(2.5D,2.5D,15.0D,13.5D,13.5D,16.0D);
	private static final VoxelShape SOUTHSHAPE = Block.m_49796_(2.5D,2.5D,0.0D,13.5D,13.5D,1.0D);
	private static final VoxelShape EASTSHAPE = Block.m_49796_(0.0D,2.5D,2.5D,1.0D,13.5D,13.5D);
	private static final VoxelShape WESTSHAPE = Block.m_49796_(15.0D,2.5D,2.5D,16.0D,13.5D,13.5D);
	private static final VoxelShape UPSHAPE = Block.m_49796_(2.5D,0.0D,2.5D,13.5D,1.0D,13.5D);
	private static final VoxelShape DOWNSHAPE = Block.m_49796_(2.5D,15.0D,2.5D,13.5D,16.0D,13.5D);
	
	public LaserBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state points NORTH and is unlit, so a state that placement leaves untouched
		// still carries both properties.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
	}
	
	/**
	 * Maps each facing to its plate; NORTH falls through to the default branch.
	 */
	@Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		switch(state.m_61143_(FACING)) {
			case SOUTH:
				return SOUTHSHAPE;
			case EAST:
				return EASTSHAPE;
			case WEST:
				return WESTSHAPE;
			case UP:
				return UPSHAPE;
			case DOWN:
				return DOWNSHAPE;
			default:
				return NORTHSHAPE;
		}
	}
	
	/**
	 * Uses the same mapping as the outline, so what players bump into matches the outline they
	 * see.
	 */
	@Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext selectionContext) {
		switch(state.m_61143_(FACING)) {
			case SOUTH:
				return SOUTHSHAPE;
			case EAST:
				return EASTSHAPE;
			case WEST:
				return WESTSHAPE;
			case UP:
				return UPSHAPE;
			case DOWN:
				return DOWNSHAPE;
			default:
				return NORTHSHAPE;
		}
	}
	
	/**
	 * Reach comes from Forge's reach-distance attribute; when m_7500_ is true the full value is
	 * used, otherwise 0.5 is taken off, so 4.5 becomes 4.0.
	 */
	public float getBlockReachDistance(Player player) {
		float distance = (float)player.m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22135_();
		return player.m_7500_() ? distance : distance - 0.5F;
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level level,BlockPos pos, Player player, InteractionHand hand,BlockHitResult result) {
		BlockHitResult lookingAt;
		Vec3 start = player.m_20299_(1.0F);
		Vec3 end = start.m_82549_((player.m_20154_().m_82541_()).m_82490_(getBlockReachDistance(player)));	
		switch(state.m_61143_(FACING)) {
			case NORTH:
				lookingAt = level.m_45558_(start, end, pos, NORTHSHAPE, state);
				break;
			case SOUTH:
				lookingAt = level.m_45558_(start, end, pos, SOUTHSHAPE, state);
				break;
			case EAST:
				lookingAt = level.m_45558_(start, end, pos, EASTSHAPE, state);
				break;
			case WEST:
				lookingAt = level.m_45558_(start, end, pos, WESTSHAPE, state);
				break;
			case UP:
				lookingAt = level.m_45558_(start, end, pos, UPSHAPE, state);
				break;
			case DOWN:
				lookingAt = level.m_45558_(start, end, pos, DOWNSHAPE, state);
				break;
			default:
				lookingAt = result;
		}
		
		if(lookingAt != null) {
			if(lookingAt.m_82450_().m_82554_(start) > 0) {
				
			}
		}
		
		// Only the server changes state; the client still returns SUCCESS below, so the hand swing
		// plays there too.
		if(!level.f_46443_) {
			boolean swap = state.m_61143_(LIT);
			level.m_46597_(pos, state.m_61124_(LIT, !swap));
			// `state` still holds the value from before the toggle, so intensity and sound follow
			// the new value, !swap.
			float intensity = !swap ? 0.2F : 0.1F;
			boolean lit = !swap;
			final SoundEvent soundevent = lit ? SoundRegistry.BUZZ.get() : SoundRegistry.LOSTPOWER.get();
			// Volume is 0.5 plus a random 0 to 1 plus intensity, and pitch is 0.6 plus a random 0
			// to 0.7 plus intensity: switching on gives volume 0.7 to 1.7 and pitch 0.8 to 1.5,
			// switching off gives 0.6 to 1.6 and 0.7 to 1.4.
			level.m_5594_((Player)null, pos, soundevent, SoundSource.BLOCKS, 0.5F + level.f_46441_.nextFloat() + intensity,  level.f_46441_.nextFloat() * 0.7F + 0.6F + intensity);
			// The entity gets the same new value as LIT, so the light and the damage turn on and
			// off together.
			LaserBlockEntity tileentity = (LaserBlockEntity) level.m_7702_(pos);
			tileentity.setPowered(!swap);
		}
		return InteractionResult.SUCCESS;
    }
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// A property must be registered here before any state can carry it, including the default
		// state set in the constructor.
		builder.m_61104_(FACING, LIT);
	}
	
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation only turns horizontal facings; UP and DOWN stay as they are.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}
	
	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is applied as the rotation that the mirror gives for the current facing.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The plate takes the clicked face as its facing: clicking the top of a block gives UP and
		// the floor plate UPSHAPE, and LIT stays false from the default state.
		Direction facing = context.m_43719_();
		return this.m_49966_().m_61124_(FACING, facing);
	}
	
	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		Direction facing = state.m_61143_(FACING);
		// Checks the block behind the plate, the one it is mounted on, and fails only when that
		// block is another LaserBlock, so plates cannot be mounted on each other.
		Block block = level.m_8055_(pos.m_142300_(facing.m_122424_())).m_60734_();
		if (block instanceof LaserBlock) return false;
		return true;
    }
	
	@Override
	public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
		Block block = state.m_60734_();
		// A state that belongs to another block is handed to that block; for this block the light
		// level is 15 when LIT and 0 otherwise.
		if (block != this) return block.getLightEmission(state, level, pos);
		return state.m_61143_(LIT) ? 15 : 0;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new LaserBlockEntity(pos, state);
	}
	
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// A ticker is returned only when the requested type is the registered laser type; client
		// and server get separate entry points, but both run the same tick.
		return m_152132_(type, EntityRegistry.LASER.get(), world.f_46443_ ? LaserBlockEntity::clientTick : LaserBlockEntity::serverTick);
	}
}
