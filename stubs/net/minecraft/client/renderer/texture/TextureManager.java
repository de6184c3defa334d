// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: holds only what this mod calls; keeps the textures registered with it by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
	private final Map<String, Integer> prefixes = new HashMap<>();

	/** Registers the texture under a new name "dynamic/<name>_<n>" and gives that name. */
	public ResourceLocation m_118490_(String name, DynamicTexture texture) {
		ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + prefixes.merge(name, 1, Integer::sum));
		byPath.put(location, texture);
		return location;
	}

	public AbstractTexture m_118506_(ResourceLocation location) { return byPath.get(location); }
}
