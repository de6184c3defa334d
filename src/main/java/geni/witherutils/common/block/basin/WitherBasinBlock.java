/*
 * Defines the basin block. It has a fixed outer shape and an inner shape, and it sends
 * right-clicks to the WitherBasinBlockEntity at its position. It also creates that entity and
 * picks a ticker for it based on the side the level runs on. The block itself handles no items;
 * all item moves happen in WitherBasinBlockEntity.interact.
 */
package geni.witherutils.common.block.basin;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WitherBasinBlock extends WitherBlock {

	/**
	 * Coordinates are in sixteenths of a block. INSIDE is the 12x12 bowl that starts 2 units in
	 * from every side and runs from height 4 to the top.
	 */
	private static final VoxelShape INSIDE = m_49796_(2.0D, 4.0D, 2.0D, 14.0D, 16.0D, 14.0D);
	/**
	 * Combines a full cube, using BooleanOp.f_82685_, with the union of INSIDE and three floor
	 * pieces 3 units high: a 16x8 bar along x, an 8x16 bar along z and a 12x12 square. It is built
	 * once and shared by every state.
	 */
	protected static final VoxelShape SHAPE = Shapes.m_83113_(Shapes.m_83144_(), Shapes.m_83124_(m_49796_(0.0D, 0.0D, 4.0D, 16.0D, 3.0D, 12.0D), m_49796_(4.0D, 0.0D, 0.0D, 12.0D, 3.0D, 16.0D), m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 3.0D, 14.0D), INSIDE), BooleanOp.f_82685_);

	public WitherBasinBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	@Deprecated
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTraceResult) {

		// When player.m_6144_() is true, PASS is returned before the block entity is touched, so
		// the click falls through to other handling.
		if (player.m_6144_()) {
			return InteractionResult.PASS;
		}

		BlockEntity te = world.m_7702_(pos);
		if (te instanceof WitherBasinBlockEntity) {
			WitherBasinBlockEntity tank = (WitherBasinBlockEntity) te;
			tank.interact(player, hand);
			// SUCCESS is returned even on the side where interact returns early, because this
			// check only looks at the entity type.
			return InteractionResult.SUCCESS;
		}

		return super.m_6227_(state, world, pos, player, hand, rayTraceResult);

	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public VoxelShape m_6079_(BlockState state, BlockGetter world, BlockPos pos) {
		return INSIDE;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new WitherBasinBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// m_152132_ yields a ticker only when type matches the registered basin type.
		// world.f_46443_ chooses between clientTick and serverTick, and both call the same tick().
		return m_152132_(type, EntityRegistry.WITHERBASINBLOCKENTITY.get(), world.f_46443_ ? (level, pos, blockState, blockEntity) -> WitherBasinBlockEntity.clientTick(level, pos, blockState, blockEntity) : (level, pos, blockState, blockEntity) -> WitherBasinBlockEntity.serverTick(level, pos, blockState, blockEntity));
	}

}
