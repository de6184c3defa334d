// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: a player's use of a block or item on it, as the server runs it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;

	public ServerPlayerGameMode(ServerPlayer player) { this.f_9245_ = player; }

	/** A player breaks the block (Forge's order): the BreakEvent (cancelled: nothing happens), onDestroyedByPlayer of the state then at pos, then, unless creative, playerDestroy with a copy of the held tool and the block's experience as orbs. */
	public boolean m_9280_(net.minecraft.core.BlockPos pos) {
		Level level = f_9245_.f_19853_;
		net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
		if (state.m_60795_() || net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.BlockEvent.BreakEvent(level, pos, state, f_9245_))) return false;
		net.minecraft.world.level.block.Block block = state.m_60734_();
		net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.m_7702_(pos);
		block.m_5707_(level, pos, state, f_9245_);
		boolean harvest = !f_9245_.m_7500_();
		ItemStack tool = f_9245_.m_21205_().m_41777_();
		boolean removed = level.m_8055_(pos).m_60734_().onDestroyedByPlayer(level.m_8055_(pos), level, pos, f_9245_, harvest, level.m_6425_(pos));
		if (removed && harvest) {
			block.m_6240_(level, f_9245_, pos, state, blockEntity, tool);
			int silk = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44985_, tool);
			int exp = block.getExpDrop(state, level, pos, 0, silk);
			if (exp > 0) level.m_7967_(new net.minecraft.world.entity.ExperienceOrb(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, exp));
		}
		return removed;
	}

	/** Right-click on a block: the integrated client shows the clicked block from then on (a fake player has no client); Forge's RightClickBlock event (a cancelled event gives its result), then the block's own use first (skipped while sneaking with something in hand), then the held item's useOn. */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		net.minecraft.client.multiplayer.ClientLevel client = net.minecraft.client.Minecraft.m_91087_().f_91073_;
		if (!(player instanceof net.minecraftforge.common.util.FakePlayer) && client.m_46472_() == level.m_46472_() && !client.shows(hit.m_82425_())) client.mirror(hit.m_82425_(), level);
		net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
		boolean bypass = player.m_6144_() && !(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && player.m_21120_(InteractionHand.OFF_HAND).m_41619_());
		if (!bypass) {
			InteractionResult result = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
			if (result.m_19077_()) return result;
		}
		if (!stack.m_41619_()) return stack.m_41661_(new UseOnContext(player, hand, hit));
		return InteractionResult.PASS;
	}
}
