package geni.witherutils.common.util;

/**
 * Colours packed into ints.
 */
public class Colour {

	/**
	 * Components from 0 to 1 packed as 0xRRGGBBAA.
	 */
	public static int packRGBA(float r, float g, float b, float a) {
		return (component(r) << 24) | (component(g) << 16) | (component(b) << 8) | component(a);
	}

	static int component(float value) {
		return Math.round(Math.max(0.0F, Math.min(1.0F, value)) * 255.0F) & 0xff;
	}
}
