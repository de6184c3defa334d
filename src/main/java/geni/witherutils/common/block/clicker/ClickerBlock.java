/*
 * Defines a block with a facing and a lit state that creates a ClickerBlockEntity and gives it a
 * ticker. On placement, m_5573_ first picks a facing from the placing player's look. m_6402_ then
 * rewrites that facing from UtilBlockstates.getFacingFromEntity, and on the server it also passes
 * the placing player to the entity. The block entity reads f_61372_ from this state on every tick
 * to find the block it acts on.
 */
package geni.witherutils.common.block.clicker;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.util.UtilBlockstates;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ClickerBlock extends WitherBlock {

	public ClickerBlock(BlockBehaviour.Properties properties) {
		super(properties);
		setHasGui();
	}

	/* -----------------------------------------------------------------------------
	 * Set facing from the placer and remember the placing player.
	 */

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		if (placer != null) {
			// Writes the state back with flag 2 and a facing taken from
			// UtilBlockstates.getFacingFromEntity, replacing whatever m_5573_ chose; nothing is
			// rewritten when there is no placer.
			world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61372_, UtilBlockstates.getFacingFromEntity(pos, placer)), 2);
		}
		BlockEntity te = world.m_7702_(pos);
		if (!world.f_46443_ && te instanceof ClickerBlockEntity && placer instanceof Player) {
			((ClickerBlockEntity) te).setPlayer((Player) placer);
		}
	}

	/* -----------------------------------------------------------------------------
	 * Directional and lit states.
	 */

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties have to be declared here for the state to carry them;
		// ClickerBlockEntity.tick reads f_61372_ from this block's state on every tick.
		builder.m_61104_(BlockStateProperties.f_61372_).m_61104_(LIT);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Player playerentity = context.m_43723_();
		if (playerentity == null) {
			return this.m_49966_();
		}
		// The default facing is the reverse of the player's horizontal direction, and a steep
		// pitch overrides it: pitch 60 gives UP, pitch -60 gives DOWN, and pitch 30 keeps the
		// horizontal choice. Exactly 50 or -50 also stays horizontal.
		Direction facing = playerentity.m_6350_().m_122424_();
		if (playerentity.m_146909_() > 50.0F) {
			facing = Direction.UP;

		} else if (playerentity.m_146909_() < -50.0F) {
			facing = Direction.DOWN;

		}
		return ((BlockState)this.m_49966_()).m_61124_(BlockStateProperties.f_61372_, facing);

	}

	@Override
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
	}

	/* -----------------------------------------------------------------------------
	 * BLOCK ENTITY
	 */

	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return new ClickerBlockEntity(blockPos, blockState);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState,
			BlockEntityType<T> blockEntityType) {
		// m_152132_ returns a ticker only when the requested type is CLICKER; both branches end in
		// ClickerBlockEntity.tick, so the countdown runs on client and server alike.
		return m_152132_(blockEntityType, EntityRegistry.CLICKER.get(),
				level.f_46443_ ? ClickerBlockEntity::clientTick : ClickerBlockEntity::serverTick);
	}
}
