package geni.witherutils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** What the tests' players do, as the server handles it. */
final class PlayerActions {

	private PlayerActions() {}

	/** The player right-clicks the face of a block with the stack in the main hand. */
	static InteractionResult use(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return player.f_8941_.m_7179_(player, player.f_19853_, stack, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false));
	}
}
