// Stand-in for Forge's net.minecraftforge.event.TickEvent: holds only what this mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
	public enum Phase { START, END }

	public final Phase phase;

	public TickEvent(Phase phase) { this.phase = phase; }

	/** Fired on the Forge bus before and after each tick of a level. */
	public static class WorldTickEvent extends TickEvent {
		public final net.minecraft.world.level.Level world;

		public WorldTickEvent(Phase phase, net.minecraft.world.level.Level world) {
			super(phase);
			this.world = world;
		}
	}

	/** Fired on the Forge bus before and after each client tick. */
	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase phase) { super(phase); }
	}
}
