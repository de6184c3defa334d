package geni.witherutils.common.helper;

public class MathHelper {

    /**
     * Rounds toward negative infinity, so -0.5 gives -1 and 2.7 gives 2.
     */
    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    /**
     * Converts an angle in radians to degrees.
     */
    public static float radiansToDegrees(float radians) {
        return radians * 180.0F / (float) Math.PI;
    }

    public static float sqr(float value) {
        return value * value;
    }
}
