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

	/** Right-click on a block: Forge's RightClickBlock event (a cancelled event gives its result), then the block's own use first (skipped while sneaking with something in hand), then the held item's useOn. */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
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
