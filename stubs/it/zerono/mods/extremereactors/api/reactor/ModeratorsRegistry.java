// Stand-in for Extreme Reactors' it.zerono.mods.extremereactors.api.reactor.ModeratorsRegistry: keeps the moderator fluids it is handed.
package it.zerono.mods.extremereactors.api.reactor;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModeratorsRegistry {
	public record Moderator(float absorption, float heatEfficiency, float moderation, float heatConductivity) {}

	public static final Map<String, Moderator> FLUIDS = new LinkedHashMap<>();

	public static void registerFluid(String fluidName, float absorption, float heatEfficiency, float moderation, float heatConductivity) {
		FLUIDS.put(fluidName, new Moderator(absorption, heatEfficiency, moderation, heatConductivity));
	}
}
