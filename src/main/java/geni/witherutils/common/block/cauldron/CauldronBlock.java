/*
 * Gives the cauldron a LIT state and passes use actions to CauldronBlockEntity's item handler on
 * the server only. An empty hand takes from OUTPUT, and a held stack goes into INPUT. The block
 * entity's server tick turns slot contents into results, and the client tick keeps its recipe
 * matched.
 */
package geni.witherutils.common.block.cauldron;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The recipe cauldron's block: lit while it works. Using it with an item puts the item into the
 * cauldron; with an empty hand it hands out the result.
 */
public class CauldronBlock extends WitherBlock {

	public CauldronBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// LIT comes from WitherBlock. It starts false and is the only property this block
		// registers.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, Boolean.valueOf(false)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(LIT);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Without a cauldron block entity at pos, the use passes.
		if (!(level.m_7702_(pos) instanceof CauldronBlockEntity cauldron))
			return InteractionResult.PASS;
		if (!level.f_46443_) {
			ItemStack held = player.m_21120_(hand);
			if (held.m_41619_()) {
				// Takes up to 64 from OUTPUT. OUTPUT refuses all inserts but can still be
				// extracted from.
				ItemStack result = cauldron.getItemHandler().extractItem(CauldronBlockEntity.OUTPUT, 64, false);
				// An empty result is not handed to the inventory.
				if (!result.m_41619_())
					player.m_150109_().m_36054_(result);
			}
			else {
				// The whole held stack is offered to INPUT, and any remainder replaces the held
				// stack.
				player.m_21008_(hand, cauldron.getItemHandler().insertItem(CauldronBlockEntity.INPUT, held, false));
			}
		}
		// m_19078_ gets the client flag, so both sides return a result.
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CauldronBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// A ticker is returned only for the CAULDRON type, and the tick method chosen depends on
		// the side.
		return m_152132_(type, EntityRegistry.CAULDRON.get(), world.f_46443_ ? (l, p, s, t) -> CauldronBlockEntity.clientTick(l, p, s, t)
				: (l, p, s, t) -> CauldronBlockEntity.serverTick(l, p, s, t));
	}
}
