package geni.witherutils.common.helper;

public class MathHelper {

    /**
     * Rounds toward negative infinity, so -0.5 gives -1 and 2.7 gives 2.
     */
    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
