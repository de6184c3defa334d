/*
 * Reports a SolarType and a production amount for a given SolarType.
 */
package geni.witherutils.base.common.world.level.block.network.solar;

public interface ISolarPowered {

    SolarType getType();

    int getProduction(SolarType type);
}
