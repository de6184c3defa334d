// Stand-in for Forge's net.minecraftforge.forge.event.lifecycle.GatherDataEvent: holds only what this mod calls; fired on the mod bus in a data run, whose generator then runs the providers handed to it.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;

	public GatherDataEvent(DataGenerator generator) { this.generator = generator; }

	public DataGenerator getGenerator() { return generator; }

	/** The host's data run generates every kind of data (as the game's --all). */
	public boolean includeServer() { return true; }
}
