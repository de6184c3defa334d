/*
 * Keeps a horizontal FACING, set at placement, and passes player actions on to
 * WitherAnvilBlockEntity's slot 0 and hit counter on the server only. Using the anvil with an
 * empty hand takes back one item. Using it with anything except a hammer puts the held stack in.
 * Left-clicking with a hammer while slot 0 holds an item adds one hit, plays a sound and can show
 * particles. The block entity's tickers then act on that state.
 */
package geni.witherutils.common.block.anvil;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.item.HammerItem;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The wither anvil. Using it with an item lays one item on it (an empty hand takes it back); each
 * left-click with the hammer while an item lies on it is one hit for the anvil's recipe.
 */
public class WitherAnvilBlock extends WitherBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public WitherAnvilBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces NORTH until placement sets a direction.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Here the context direction goes through m_122427_, unlike WitherBlockHorizontal, which
		// uses m_122424_.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122427_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Without an anvil block entity at pos, the use passes to other handlers.
		if (!(level.m_7702_(pos) instanceof WitherAnvilBlockEntity anvil))
			return InteractionResult.PASS;
		// Slot changes happen only on the server. m_19078_ still gets the client flag, so both
		// sides return a result from the same call.
		if (!level.f_46443_) {
			ItemStack held = player.m_21120_(hand);
			if (held.m_41619_())
				player.m_150109_().m_36054_(anvil.getPrimaryInventory().extractItem(0, 1, false));
			else if (!(held.m_41720_() instanceof HammerItem))
				player.m_21008_(hand, anvil.getPrimaryInventory().insertItem(0, held, false));
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
		// This method gets no hand argument, so only the stack from m_21205_ is checked for a
		// hammer.
		if (level.f_46443_ || !(player.m_21205_().m_41720_() instanceof HammerItem))
			return;
		// Hits on an anvil with an empty slot 0 are not counted and make no sound.
		if (level.m_7702_(pos) instanceof WitherAnvilBlockEntity anvil && !anvil.getStackInputSlot(0).m_41619_()) {
			// Each click adds exactly one hit. What a count means for the recipe is up to the
			// block entity.
			anvil.setHitCounter(anvil.getHitCounter() + 1);
			level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, SoundRegistry.HAMMERHIT.get(), SoundSource.BLOCKS, 0.6F, 1.0F);
			// Particles need both the config switch and a ServerLevel. Four are spread by 0.2, 0.1
			// and 0.2 around a point 1.1 above the block.
			if (ConfigHandler.COMMON.anvileffects.get() && level instanceof ServerLevel server)
				server.m_8767_(ParticleTypes.f_123745_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, 4, 0.2, 0.1, 0.2, 0.01);
		}
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new WitherAnvilBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// A ticker is returned only when type is WITHERANVILBLOCKENTITY, and the tick method
		// chosen depends on the side.
		return m_152132_(type, EntityRegistry.WITHERANVILBLOCKENTITY.get(), world.f_46443_ ? (l, p, s, t) -> WitherAnvilBlockEntity.clientTick(l, p, s, t)
				: (l, p, s, t) -> WitherAnvilBlockEntity.serverTick(l, p, s, t));
	}
}
