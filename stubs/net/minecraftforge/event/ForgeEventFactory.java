// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: holds only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class ForgeEventFactory {
	public static EntityTeleportEvent.EnderEntity onEnderTeleport(LivingEntity entity, double targetX, double targetY, double targetZ) {
		EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(entity, targetX, targetY, targetZ);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Posts the BonemealEvent: -1 when cancelled, 1 when allowed (one bone meal used on the server), else 0. */
	public static int onApplyBonemeal(net.minecraft.world.entity.player.Player player, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.item.ItemStack stack) {
		net.minecraftforge.event.entity.player.BonemealEvent event = new net.minecraftforge.event.entity.player.BonemealEvent(player, level, pos, state, stack);
		if (MinecraftForge.EVENT_BUS.post(event)) return -1;
		if (event.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW) {
			if (!level.f_46443_) stack.m_41774_(1);
			return 1;
		}
		return 0;
	}
}
