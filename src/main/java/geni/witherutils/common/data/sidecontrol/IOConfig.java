package geni.witherutils.common.data.sidecontrol;

/**
 * The side settings of a machine's inventories and tanks. The built machines read none yet:
 * every side both takes and gives.
 */
public class IOConfig {
}
