/*
 * Three wrench modes, each with a boolean helper that checks identity against one constant.
 */
package geni.witherutils.common.item.wrench;

public enum WrenchMode {

    CONDUIT, ROTATE, SHOW;

    public boolean conduit() {
        return this == CONDUIT;
    }

    public boolean rotate() {
        return this == ROTATE;
    }

    public boolean show() {
        return this == SHOW;
    }

}
