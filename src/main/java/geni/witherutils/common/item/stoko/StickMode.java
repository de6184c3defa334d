/*
 * The stick's six modes. StokoItem stores a mode as its position in values(), so reordering
 * constants changes what stored sticks read back. Each method tests one constant.
 */
package geni.witherutils.common.item.stoko;

public enum StickMode {
    FOLLOW, GOHOME, DESPAWN, BOYPOS, CLEARSELECT, DEVELOPER;

    public boolean follow() {
        return this == FOLLOW;
    }

    public boolean gohome() {
        return this == GOHOME;
    }

    public boolean despawn() {
        return this == DESPAWN;
    }

    public boolean boyposition() {
        return this == BOYPOS;
    }

    public boolean clearselect() {
        return this == CLEARSELECT;
    }

    public boolean developer() {
        return this == DEVELOPER;
    }
}
