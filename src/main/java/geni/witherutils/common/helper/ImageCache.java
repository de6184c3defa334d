package geni.witherutils.common.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The downloaded pictures, by the address they came from, shared by all screens and TVs.
 */
public class ImageCache {

	public static final ImageCache INSTANCE = new ImageCache();

	private final Map<String, Texture> textures = new ConcurrentHashMap<>();

	/**
	 * True when the picture of that address is already here, so no download is needed.
	 */
	public boolean loadCached(String url) {
		return textures.containsKey(url);
	}

	public Texture get(String url) {
		return textures.get(url);
	}

	public void put(String url, Texture texture) {
		textures.put(url, texture);
	}

	public void deleteCache() {
		textures.clear();
	}
}
