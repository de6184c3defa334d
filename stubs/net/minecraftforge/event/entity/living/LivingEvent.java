// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEvent (1.18): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
	private final LivingEntity entity;

	public LivingEvent(LivingEntity entity) { this.entity = entity; }

	public LivingEntity getEntityLiving() { return entity; }
	public Entity getEntity() { return entity; }

	/** Fired on the Forge bus at the start of each living entity's tick. */
	public static class LivingUpdateEvent extends LivingEvent {
		public LivingUpdateEvent(LivingEntity entity) { super(entity); }
	}
}
