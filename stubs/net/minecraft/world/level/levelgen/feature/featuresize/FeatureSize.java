// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize: holds only what this mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

public abstract class FeatureSize {
}
