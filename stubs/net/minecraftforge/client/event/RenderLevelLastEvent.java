// Stand-in for Forge's net.minecraftforge.client.event.RenderLevelLastEvent: holds only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderLevelLastEvent extends Event {
}
