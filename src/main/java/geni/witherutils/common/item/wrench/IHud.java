/*
 * Declares the hook a block implements to draw its own HUD. renderHud receives a pose stack to
 * draw with, plus the block's state, level, position and block entity, the player and the hit
 * result.
 */
package geni.witherutils.common.item.wrench;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Interface to implement onto blocks with a HUD display.
 */
public interface IHud {

	void renderHud(PoseStack pose, BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit, BlockEntity blockEntity);
}
