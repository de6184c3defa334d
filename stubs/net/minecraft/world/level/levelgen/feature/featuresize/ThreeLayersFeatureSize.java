// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize: holds only what this mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public class ThreeLayersFeatureSize extends FeatureSize {
	public ThreeLayersFeatureSize(int limit, int upperLimit, int lowerSize, int middleSize, int upperSize, OptionalInt minClippedHeight) {}
}
