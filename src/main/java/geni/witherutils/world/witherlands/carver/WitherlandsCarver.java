package geni.witherutils.world.witherlands.carver;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CaveWorldCarver;

/**
 * The witherlands' caves: carved as vanilla caves are, from a CaveCarverConfiguration.
 */
public class WitherlandsCarver extends CaveWorldCarver {

	public WitherlandsCarver(Codec<CaveCarverConfiguration> codec) {
		super(codec);
	}
}
