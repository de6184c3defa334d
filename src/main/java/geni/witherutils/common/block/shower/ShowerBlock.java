/*
 * Wall-mounted shower block with a FACING direction and a LIT flag, backed by a ShowerBlockEntity
 * that does the work each tick. Using the block on the server flips LIT, plays a sound and pushes
 * the new value into the block entity's active flag, so the state and the entity agree. Shape,
 * rotation and mirroring all follow FACING, and placement sets FACING to the opposite of the
 * placement context's m_8125_ direction.
 */
package geni.witherutils.common.block.shower;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShowerBlock extends WitherBlock {

	public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

	public ShowerBlock(BlockBehaviour.Properties properties) {

		// The properties pass through m_60955_ before they reach the base constructor.
		super(properties.m_60955_());

		// LIT is inherited from WitherBlock; the default state starts facing NORTH and unlit.
		m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));

	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// Each box is 6 pixels wide, 14 tall and 10 deep, set against the side opposite its
		// facing. For NORTH, which falls to default along with every other value, x runs 5 to 11
		// and z runs 6 to 16.
		switch (state.m_61143_(FACING)) {
		case SOUTH:
			return Block.m_49796_(5.0D, 0.0D, 0.0D, 11.0D, 14D, 10.0D);
		case EAST:
			return Block.m_49796_(0.0D, 0.0D, 5.0D, 10.0D, 14D, 11.0D);
		case WEST:
			return Block.m_49796_(6.0D, 0.0D, 5.0D, 16.0D, 14D, 11.0D);
		default:
			return Block.m_49796_(5.0D, 0.0D, 6.0D, 11.0D, 14D, 16.0D);
		}
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@SuppressWarnings("deprecation")
	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		if (!world.f_46443_) {
			// Only toggles when the space below the shower head is free
			if (world.m_8055_(pos.m_7495_()).m_60795_()) {

				boolean swap = state.m_61143_(LIT);

				world.m_46597_(pos, state.m_61124_(LIT, !swap));

				float pitch = state.m_61143_(LIT) ? 0.6F : 0.5F;
				world.m_5594_((Player) null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 0.3F, pitch);
				// The cast assumes the block entity at pos is a ShowerBlockEntity.
				ShowerBlockEntity tileentity = (ShowerBlockEntity) world.m_7702_(pos);

				// !swap is the same new value written to LIT above, so active matches the block
				// state.
				tileentity.setActive(!swap);
			}
		}

		// SUCCESS is returned on both sides, even when the space below is occupied and nothing
		// toggled.
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Both properties must be registered here, or the default state set in the constructor
		// could not hold them.
		builder.m_61104_(LIT);
		builder.m_61104_(FACING);
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidState) {
		return true;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ShowerBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
			BlockEntityType<T> type) {

		// A ticker is chosen for each side, but both call tick(), which only acts when f_46443_ is
		// false.
		return m_152132_(type, EntityRegistry.SHOWERBLOCKENTITY.get(),
				world.f_46443_ ? ShowerBlockEntity::clientTick : ShowerBlockEntity::serverTick);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
				.m_61124_(LIT, false);
	}

}
