// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: a player's use of a block or item on it, as the server runs it.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;

	public ServerPlayerGameMode(ServerPlayer player) { this.f_9245_ = player; }

	/** Right-click on a block: the block's own use first (skipped while sneaking with something in hand), then the held item's useOn. */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		boolean bypass = player.m_6144_() && !(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && player.m_21120_(InteractionHand.OFF_HAND).m_41619_());
		if (!bypass) {
			InteractionResult result = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
			if (result.m_19077_()) return result;
		}
		if (!stack.m_41619_()) return stack.m_41661_(new UseOnContext(player, hand, hit));
		return InteractionResult.PASS;
	}

	/** The player breaks the block at pos: it is removed and, unless the player is in creative, drops what its block gives. */
	public boolean m_9280_(net.minecraft.core.BlockPos pos) {
		Level level = f_9245_.f_19853_;
		net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
		if (state.m_60795_()) return false;
		net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.m_7702_(pos);
		state.m_60734_().m_5707_(level, pos, state, f_9245_);
		level.m_7471_(pos, false);
		if (!f_9245_.m_7500_())
			state.m_60734_().m_6240_(level, f_9245_, pos, state, blockEntity, f_9245_.m_21205_().m_41777_());
		return true;
	}
}
