/*
 * Two states a chest can be in: connected or disconnected.
 */
package geni.witherutils.common.block.chest;

public enum ChestState {
	CONNECTED,
    DISCONNECTED,
}
