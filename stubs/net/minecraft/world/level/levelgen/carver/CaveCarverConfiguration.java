// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration: holds only what this mod calls; the 1.18 form's height, radius and debug arguments are inert.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

public class CaveCarverConfiguration extends CarverConfiguration {
	public static final Codec<CaveCarverConfiguration> f_159154_ = Codec.token();

	public CaveCarverConfiguration(float probability, HeightProvider y, FloatProvider yScale, VerticalAnchor lavaLevel, CarverDebugSettings debugSettings, FloatProvider horizontalRadiusMultiplier, FloatProvider verticalRadiusMultiplier, FloatProvider floorLevel) {
		super(probability);
	}
}
