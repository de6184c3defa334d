// Stand-in for Forge's net.minecraftforge.fml.event.IModBusEvent: marker for events fired on the mod bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {}
