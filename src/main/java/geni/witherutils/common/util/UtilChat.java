package geni.witherutils.common.util;

/**
 * Chat and text helpers.
 */
public class UtilChat {

	/**
	 * The text of a translation key (the key itself is translated where it is shown).
	 */
	public static String lang(String key) {
		return key;
	}
}
