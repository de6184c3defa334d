// Stand-in for Minecraft's net.minecraft.world.level.block.AnvilBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft's, this anvil isn't a falling block, so it never drops.
 */
public class AnvilBlock extends HorizontalDirectionalBlock {
	public AnvilBlock(Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, net.minecraft.core.Direction.NORTH));
	}

	/** On the server the player opens the anvil's menu. */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (level.f_46443_) return InteractionResult.SUCCESS;
		// Minecraft also awards the anvil use statistic; this stub doesn't.
		player.m_5893_(new SimpleMenuProvider((id, inventory, p) -> new AnvilMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)), new TranslatableComponent("container.repair")));
		return InteractionResult.CONSUME;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_); }
}
