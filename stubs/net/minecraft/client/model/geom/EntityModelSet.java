// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: bakes the model layers the mod registered, holding only what this mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	/** Takes the layer definitions (the host hands over those of the RegisterLayerDefinitions event). */
	public void setLayers(Map<ModelLayerLocation, LayerDefinition> layers) { roots.putAll(layers); }

	public ModelPart m_171103_(ModelLayerLocation layer) {
		LayerDefinition definition = roots.get(layer);
		if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
		return definition.m_171564_();
	}
}
