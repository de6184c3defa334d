// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent: holds only what this mod calls; fired on the mod bus when mods send their messages.
package net.minecraftforge.fml.event.lifecycle;

public class InterModEnqueueEvent extends ParallelDispatchEvent {}
