/*
 * Lets an implementor report the PadType it carries.
 */
package geni.witherutils.base.common.world.level.block.network.pad;

public interface IPadType {

    public PadType getType();
}
