package geni.witherutils.common.util;

/**
 * Colours for text and drawing.
 */
public class UtilColor {

	/**
	 * Components from 0 to 1 packed as 0xAARRGGBB.
	 */
	public static int getARGB(float a, float r, float g, float b) {
		return (Colour.component(a) << 24) | (Colour.component(r) << 16) | (Colour.component(g) << 8) | Colour.component(b);
	}
}
