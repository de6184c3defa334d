// Stand-in for Forge's net.minecraftforge.event.entity.player.BonemealEvent: holds only what this mod calls; fired when bone meal is used on a block, cancellable, with a result.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class BonemealEvent extends Event {
	private final Player player;
	private final Level level;
	private final BlockPos pos;
	private final BlockState block;
	private final ItemStack stack;

	public BonemealEvent(Player player, Level level, BlockPos pos, BlockState block, ItemStack stack) {
		this.player = player;
		this.level = level;
		this.pos = pos;
		this.block = block;
		this.stack = stack;
	}

	public Player getPlayer() { return player; }
	public Level getWorld() { return level; }
	public BlockPos getPos() { return pos; }
	public BlockState getBlock() { return block; }
	public ItemStack getStack() { return stack; }
}
