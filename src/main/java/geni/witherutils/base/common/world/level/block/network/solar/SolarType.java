package geni.witherutils.base.common.world.level.block.network.solar;

/**
 * The solar panel tiers.
 */
public enum SolarType {
	BASIC, ADVANCED, ULTRA
}
