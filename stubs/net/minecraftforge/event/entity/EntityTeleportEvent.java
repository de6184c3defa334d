// Stand-in for Forge's net.minecraftforge.event.entity.EntityTeleportEvent: holds only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's class, which extends EntityEvent, this extends Event directly, so EntityEvent
 * listeners miss it.
 */
@Cancelable
public class EntityTeleportEvent extends Event {
	private final Entity entity;
	private double targetX, targetY, targetZ;

	public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
		this.entity = entity;
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
	}

	public Entity getEntity() { return entity; }
	public double getTargetX() { return targetX; }
	public double getTargetY() { return targetY; }
	public double getTargetZ() { return targetZ; }

	@Cancelable
	public static class EnderEntity extends EntityTeleportEvent {
		public EnderEntity(LivingEntity entity, double targetX, double targetY, double targetZ) { super(entity, targetX, targetY, targetZ); }
	}
}
