// Stand-in for Forge's net.minecraftforge.client.event.RegisterGuiOverlaysEvent: keeps the overlays registered on the mod bus, by id.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
	private final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

	public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) { overlays.put(id, overlay); }

	public Map<String, IGuiOverlay> getOverlays() { return overlays; }
}
