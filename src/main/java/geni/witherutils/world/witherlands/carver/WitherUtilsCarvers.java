package geni.witherutils.world.witherlands.carver;

import geni.witherutils.world.witherlands.registry.Registration;

import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CarverDebugSettings;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

/**
 * The configured carvers of the witherlands. Read only once the carver registry has been filled
 * (the biome event hands them out as suppliers).
 */
public class WitherUtilsCarvers {

	/** The witherlands cave carver with vanilla's cave settings: 15 % of chunks, from 8 above the bottom to y 180. */
	public static final ConfiguredWorldCarver<CaveCarverConfiguration> WITHERLANDS_CAVE = Registration.WITHERLANDS_CARVERS.get().m_65063_(
			new CaveCarverConfiguration(0.15F, UniformHeight.m_162034_(VerticalAnchor.m_158930_(8), VerticalAnchor.m_158922_(180)), UniformFloat.m_146605_(0.1F, 0.9F),
					VerticalAnchor.m_158930_(8), CarverDebugSettings.f_159117_, UniformFloat.m_146605_(0.7F, 1.4F), UniformFloat.m_146605_(0.8F, 1.3F), UniformFloat.m_146605_(-1.0F, -0.4F)));
}
