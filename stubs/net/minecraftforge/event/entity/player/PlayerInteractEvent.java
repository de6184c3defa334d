// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent: holds only what this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * This extends Event rather than PlayerEvent as in Forge, so PlayerEvent and LivingEvent listeners
 * miss it.
 */
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
		this.player = player;
		this.hand = hand;
		this.pos = pos;
	}

	public Player getEntity() { return player; }
	public Player getPlayer() { return player; }
	public InteractionHand getHand() { return hand; }
	public BlockPos getPos() { return pos; }
	public Level getWorld() { return player.f_19853_; }
	public Level getLevel() { return getWorld(); }

	/** Fired when a player right-clicks a block, before the item or block is used. */
	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		private final BlockHitResult hitVec;

		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand, pos);
			this.hitVec = hitVec;
		}

		public BlockHitResult getHitVec() { return hitVec; }

		/**
		 * Cancelling leaves useItem unchanged here, whereas Forge's setCanceled(true) also sets it
		 * to DENY.
		 */
		private Event.Result useItem = Event.Result.DEFAULT;
		private net.minecraft.world.InteractionResult cancellationResult = net.minecraft.world.InteractionResult.PASS;

		public void setUseItem(Event.Result result) { useItem = result; }
		public Event.Result getUseItem() { return useItem; }
		public void setCancellationResult(net.minecraft.world.InteractionResult result) { cancellationResult = result; }
		public net.minecraft.world.InteractionResult getCancellationResult() { return cancellationResult; }
	}
}
