package geni.witherutils.common.util;

/**
 * Colour packing for renderers.
 */
public class Colour {

	/**
	 * Packs four components from 0 to 1 into one int, red in the top byte and alpha in the lowest.
	 */
	public static int packRGBA(float r, float g, float b, float a) {
		return ((int) (r * 255) & 0xFF) << 24 | ((int) (g * 255) & 0xFF) << 16 | ((int) (b * 255) & 0xFF) << 8 | ((int) (a * 255) & 0xFF);
	}
}
