// Stand-in for Minecraft's net.minecraft.world.level.lighting.LevelLightEngine: sky light is 15 where the sky is open above and 0 elsewhere; block light is 0.
package net.minecraft.world.level.lighting;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class LevelLightEngine {
	private final Level level;

	public LevelLightEngine(Level level) { this.level = level; }

	public LayerLightEventListener m_75814_(LightLayer layer) {
		return pos -> layer == LightLayer.SKY && level.m_46861_(pos) ? 15 : 0;
	}
}
