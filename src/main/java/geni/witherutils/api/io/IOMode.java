package geni.witherutils.api.io;

/**
 * What one side of a block does with its neighbour.
 */
public enum IOMode {
	NONE, PUSH, PULL, BOTH
}
