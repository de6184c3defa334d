package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

/**
 * Teleporting entities as an enderman does.
 */
public class UtilPorting {

	/**
	 * Moves the entity to the middle of the block at pos, with the ender teleport event (a
	 * cancelled event keeps it where it is) and the enderman teleport sound.
	 */
	public static boolean teleportEntityTo(Entity entity, BlockPos pos) {
		double x = pos.m_123341_() + 0.5D, y = pos.m_123342_(), z = pos.m_123343_() + 0.5D;
		if (entity instanceof LivingEntity living) {
			EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(living, x, y, z);
			if (event.isCanceled())
				return false;
			if (!living.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true))
				return false;
		} else {
			entity.m_6034_(x, y, z);
		}
		entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
		return true;
	}
}
