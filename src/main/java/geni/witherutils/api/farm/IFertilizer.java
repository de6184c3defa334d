package geni.witherutils.api.farm;

/**
 * A fertilizer a farmer can use; the value type of Industrial Foregoing's fertilizer registry.
 */
public interface IFertilizer {
}
