// Stand-in for Minecraft's net.minecraft.world.item.BoneMealItem: holds only what this mod calls; used on a block it fires Forge's BonemealEvent, then grows a bonemealable block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) { super(properties); }

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return applyBonemeal(context.m_43722_(), context.m_43725_(), context.m_8083_(), context.m_43723_()) ? InteractionResult.m_19078_(context.m_43725_().f_46443_) : InteractionResult.PASS;
	}

	/** Forge's order: the event decides first (cancelled: nothing; allowed: one bone meal used), else a bonemealable block grows. */
	public static boolean applyBonemeal(ItemStack stack, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player) {
		BlockState state = level.m_8055_(pos);
		int hook = ForgeEventFactory.onApplyBonemeal(player, level, pos, state, stack);
		if (hook != 0) return hook > 0;
		if (state.m_60734_() instanceof BonemealableBlock block && block.m_7370_(level, pos, state, level.f_46443_)) {
			if (level instanceof ServerLevel server) {
				if (block.isBonemealSuccess(level, level.f_46441_, pos, state)) block.performBonemeal(server, level.f_46441_, pos, state);
				stack.m_41774_(1);
			}
			return true;
		}
		return false;
	}
}
