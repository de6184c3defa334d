package geni.witherutils.common.helper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

/**
 * Downloads one picture in its own thread, keeps it in the {@link ImageCache} under its address
 * and reports the outcome (with a message) to the callback, from this thread.
 */
public class ImageDownloadThread extends Thread {

	public enum ImageDownloadResult {
		SUCCESS,
		INVALID_URL,
		WRONG_SCHEME,
		UNSUPPORTED_FILE_TYPE,
		UNTRUSTED,
		DOWNLOAD_FAILED,
		TOO_LARGE,
		INVALID_IMAGE
	}

	/** Pictures larger than this many bytes are refused. */
	public static final int MAX_SIZE = 8 * 1024 * 1024;

	private final URI uri;
	private final BiConsumer<ImageDownloadResult, String> callback;

	public ImageDownloadThread(URI uri, BiConsumer<ImageDownloadResult, String> callback) {
		super("Image Downloader");
		this.uri = uri;
		this.callback = callback;
		setDaemon(true);
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) uri.toURL().openConnection();
			// A redirect could lead away from the trusted host, so none is followed.
			connection.setInstanceFollowRedirects(false);
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				callback.accept(ImageDownloadResult.DOWNLOAD_FAILED, "HTTP " + code);
				return;
			}
			if (connection.getContentLengthLong() > MAX_SIZE) {
				callback.accept(ImageDownloadResult.TOO_LARGE, connection.getContentLengthLong() + " bytes");
				return;
			}
			byte[] data;
			try (InputStream in = connection.getInputStream()) {
				data = in.readNBytes(MAX_SIZE + 1);
			}
			if (data.length > MAX_SIZE) {
				callback.accept(ImageDownloadResult.TOO_LARGE, "more than " + MAX_SIZE + " bytes");
				return;
			}
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			if (image == null) {
				callback.accept(ImageDownloadResult.INVALID_IMAGE, "not a picture");
				return;
			}
			ImageCache.INSTANCE.put(uri.toString(), new Texture(image));
			callback.accept(ImageDownloadResult.SUCCESS, image.getWidth() + "x" + image.getHeight());
		}
		catch (IOException | IllegalArgumentException e) {
			callback.accept(ImageDownloadResult.DOWNLOAD_FAILED, String.valueOf(e.getMessage()));
		}
		finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
