/*
 * Formats ints as text. addCommas groups digits with an English integer format, and numFormat
 * shortens large values with K, M or G and one decimal.
 */
package geni.witherutils.common.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number formatting for tooltips and the HUD.
 */
public class Util {

	/**
	 * 1234567 gives "1,234,567".
	 */
	public static String addCommas(int value) {
		return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(value);
	}

	/**
	 * Short form: 950 stays "950", 100000 gives "100K", 1500000 gives "1.5M".
	 */
	public static String numFormat(int value) {
		if (value < 1000)
			return String.valueOf(value);
		String[] units = { "K", "M", "G" };
		double scaled = value;
		int unit = -1;
		// Divides by 1000 until the value is below 1000 or the unit reaches G. For example,
		// 1500000 gives 1500 and then 1.5, with unit M.
		while (scaled >= 1000 && unit < units.length - 1) {
			scaled /= 1000;
			unit++;
		}
		String number = scaled == Math.floor(scaled) ? String.valueOf((long) scaled) : String.format(Locale.ENGLISH, "%.1f", scaled);
		return number + units[unit];
	}
}
