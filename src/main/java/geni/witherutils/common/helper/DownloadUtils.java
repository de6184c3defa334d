package geni.witherutils.common.helper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Locale;

import geni.witherutils.config.ConfigHandler;

/**
 * Checks on the picture addresses typed into the wall screen and the smart TV: a well formed
 * URI, http or https, a picture file type, and a host from the trusted list in the config.
 */
public class DownloadUtils {

	/**
	 * The URI of the text, or null when it is not a well formed address with a host.
	 */
	public static URI createUri(String url) {
		if (url == null || url.isBlank())
			return null;
		try {
			URI uri = new URI(url.trim());
			return uri.getHost() == null ? null : uri;
		}
		catch (URISyntaxException e) {
			return null;
		}
	}

	public static boolean isValidScheme(URI uri) {
		String scheme = uri.getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	/**
	 * True when the path ends in one of the extensions, e.g. "png" for ".../picture.PNG".
	 */
	public static boolean isValidType(URI uri, String... extensions) {
		String path = uri.getPath();
		if (path == null)
			return false;
		String lower = path.toLowerCase(Locale.ROOT);
		return Arrays.stream(extensions).anyMatch(ext -> lower.endsWith("." + ext.toLowerCase(Locale.ROOT)));
	}

	/**
	 * True when the host is one of the config's trusted image hosts (comma separated).
	 */
	public static boolean isTrustedDomain(URI uri) {
		String host = uri.getHost();
		if (host == null)
			return false;
		return Arrays.stream(ConfigHandler.COMMON.imageHosts.get().split(","))
				.map(String::trim)
				.anyMatch(trusted -> !trusted.isEmpty() && trusted.equalsIgnoreCase(host));
	}
}
