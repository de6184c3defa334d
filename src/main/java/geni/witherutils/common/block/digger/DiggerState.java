/*
 * Lists four digger states, ENGINEON, ENGINEOFF, WORKING and FINISHED, in declared order.
 */
package geni.witherutils.common.block.digger;

public enum DiggerState {
    ENGINEON,
    ENGINEOFF,
    WORKING,
    FINISHED;
}
