package geni.witherutils.common.util;

/**
 * A shared frame counter read by effects that play in steps (the wither monk's stomp reads
 * frames 10 to 16). It stays at 0 until something advances it.
 */
public class UtilMcTimer {

	public static int frameTimer;
}
