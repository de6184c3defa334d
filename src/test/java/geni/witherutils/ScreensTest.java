package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import geni.witherutils.common.block.smartscreen.WallScreenBlock;
import geni.witherutils.common.block.smartscreen.WallScreenBlockEntity;
import geni.witherutils.common.block.smartscreen.WallScreenContainer;
import geni.witherutils.common.block.smarttv.SmartTVBlockEntity;
import geni.witherutils.common.helper.ImageCache;
import geni.witherutils.common.helper.ImageDownloadThread.ImageDownloadResult;
import geni.witherutils.common.helper.Texture;
import geni.witherutils.common.network.PacketTileString;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.PacketRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import standin.GameHost;

/** The wall screen and the smart TV: the picture address typed in, checked, downloaded from a local server and cached; the TV remote. */
class ScreensTest {
	/**
	 * Moved 40 blocks per test, at z 8000, apart from the other test class's z 9000.
	 */
	private static int nextX = 7000;
	private GameHost host;
	private ServerLevel level;
	private BlockPos wall;
	private HttpServer server;
	private String base;

	@BeforeEach
	void boot() throws IOException {
		host = GameHost.boot();
		level = host.level(Level.f_46428_);
		wall = new BlockPos(nextX += 40, 64, 8000);
		level.m_46597_(wall, Blocks.f_50069_.m_49966_());
		// Port 0 lets the system choose a free port. The real port is read back into base after
		// the server starts.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		byte[] png = png();
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().startsWith("/pic");
			byte[] body = exchange.getRequestURI().getPath().endsWith("text.png") ? "no picture".getBytes() : png;
			// A length of -1 tells HttpServer that no body follows the 404. Thus /missing.png
			// fails to download, while /pic-text.png arrives with status 200 but holds no picture.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Without this host in the list the local addresses would be refused as untrusted, as the
		// end of the rejected-address test shows.
		ConfigHandler.COMMON.imageHosts.set("127.0.0.1");
	}

	@AfterEach
	void stop() {
		server.stop(0);
		ConfigHandler.COMMON.imageHosts.set(null);
	}

	private static byte[] png() throws IOException {
		BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
		// Makes pixel (1, 1) opaque red. The uploaded texture is later expected to hold 0xFF0000FF
		// at that pixel, with red and blue swapped in its packed form.
		image.setRGB(1, 1, 0xFFFF0000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A player south of the wall block, at its height, looking north at it. */
	private ServerPlayer player() {
		// The player stands at the block's x centre, 1.2 below its y and 3.5 blocks out on z.
		ServerPlayer player = host.addPlayer(level, wall.m_123341_() + 0.5, wall.m_123342_() - 1.2, wall.m_123343_() + 3.5);
		player.m_146922_(180);
		return player;
	}

	/** Hangs the block on the wall's south face and opens its menu, as a player would. */
	private BlockPos hang(ServerPlayer player, Block block) {
		use(player, new ItemStack(block), wall, Direction.SOUTH);
		BlockPos pos = wall.m_142300_(Direction.SOUTH);
		// Checking the placed block before the second use ensures the menu click lands on the new
		// screen and not on the wall.
		assertSame(block, level.m_8055_(pos).m_60734_());
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		return pos;
	}

	/** What the screen does on Done or Enter: the text box's address goes to the server. */
	private static void typeUrl(BlockPos pos, String url) {
		// Field index 0, the address and the position go to the server in one packet. The test
		// reads the result straight after sending, so delivery is expected to complete before this
		// returns.
		PacketRegistry.INSTANCE.sendToServer(new PacketTileString(0, url, pos));
	}

	private static void awaitDownload(java.util.function.BooleanSupplier loading) throws InterruptedException {
		// Polls every 10 ms up to 500 times, about five seconds, then fails if the entity is still
		// loading.
		for (int i = 0; i < 500 && loading.getAsBoolean(); i++) Thread.sleep(10);
		assertFalse(loading.getAsBoolean());
	}

	@Test
	void wallScreenSavesTheTypedAddressAndDownloadsAndCachesItsPicture() throws Exception {
		ServerPlayer player = player();
		BlockPos pos = hang(player, BlockRegistry.WALLSCREEN.get());
		// Hung on the south face, the screen faces north, back towards the player.
		assertEquals(Direction.NORTH, level.m_8055_(pos).m_61143_(WallScreenBlock.FACING));
		assertInstanceOf(WallScreenContainer.class, player.f_36096_);

		String url = base + "/pic-wall.png";
		typeUrl(pos, url);
		WallScreenBlockEntity screen = (WallScreenBlockEntity) level.m_7702_(pos);
		assertEquals(url, screen.getPhoto());
		// The address is kept both on the entity and under the "Photo" key of its saved tag.
		assertEquals(url, screen.m_187482_().m_128461_("Photo"));

		WallScreenBlockEntity client = (WallScreenBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(pos);
		assertEquals(url, client.getPhoto());
		// The client copy must have received the address and must finish its own download.
		awaitDownload(client::isLoading);
		assertEquals(ImageDownloadResult.SUCCESS, client.getResult());
		assertTrue(client.isLoaded());
		assertTrue(ImageCache.INSTANCE.loadCached(url));
		Texture texture = ImageCache.INSTANCE.get(url);
		int id = texture.getTextureId();
		DynamicTexture uploaded = (DynamicTexture) Minecraft.m_91087_().m_91097_().m_118506_(texture.getLocation());
		// The cached texture's id matches the one registered with the texture manager under its
		// location.
		assertEquals(id, uploaded.m_117963_());
		assertEquals(0xFF0000FF, uploaded.m_117991_().m_84985_(1, 1));

		// A second screen with the same address takes the picture from the cache.
		WallScreenBlockEntity other = new WallScreenBlockEntity(pos.m_7494_(), level.m_8055_(pos));
		other.m_142339_(Minecraft.m_91087_().f_91073_);
		other.loadUrl(url);
		assertFalse(other.isLoading());
		assertTrue(other.isLoaded());
		assertNull(other.getResult());
	}

	@Test
	void rejectedAddressesAreReportedByKindWithoutADownload() {
		WallScreenBlockEntity screen = new WallScreenBlockEntity(wall.m_7494_(), BlockRegistry.WALLSCREEN.get().m_49966_());
		screen.m_142339_(Minecraft.m_91087_().f_91073_);
		String[][] cases = {
				{ "http://bad host/pic.png", "INVALID_URL" },
				{ "just words", "INVALID_URL" },
				{ "ftp://127.0.0.1/pic.png", "WRONG_SCHEME" },
				{ base + "/pic.gif", "UNSUPPORTED_FILE_TYPE" },
				{ "https://images.example.org/pic.jpg", "UNTRUSTED" } };
		// Each address is refused at once: the result is set, nothing is loading and nothing is
		// cached. For example, the space in "bad host" makes the address invalid, and .gif on the
		// trusted host is an unsupported file type.
		for (String[] c : cases) {
			screen.loadUrl(c[0]);
			assertEquals(ImageDownloadResult.valueOf(c[1]), screen.getResult(), c[0]);
			assertFalse(screen.isLoading());
			assertFalse(ImageCache.INSTANCE.loadCached(c[0]));
		}
		ConfigHandler.COMMON.imageHosts.set(null);
		// With the host list cleared, even the local server's address is refused as untrusted.
		screen.loadUrl(base + "/pic.jpeg");
		assertEquals(ImageDownloadResult.UNTRUSTED, screen.getResult());
	}

	@Test
	void failedDownloadsReportTheirKindAndCacheNothing() throws Exception {
		WallScreenBlockEntity screen = new WallScreenBlockEntity(wall.m_7494_(), BlockRegistry.WALLSCREEN.get().m_49966_());
		screen.m_142339_(Minecraft.m_91087_().f_91073_);
		// The 404 ends as DOWNLOAD_FAILED, and the screen is not loaded.
		screen.loadUrl(base + "/missing.png");
		awaitDownload(screen::isLoading);
		assertEquals(ImageDownloadResult.DOWNLOAD_FAILED, screen.getResult());
		assertFalse(screen.isLoaded());

		// Status 200 with text instead of an image gives INVALID_IMAGE, and that address is not
		// cached.
		screen.loadUrl(base + "/pic-text.png");
		awaitDownload(screen::isLoading);
		assertEquals(ImageDownloadResult.INVALID_IMAGE, screen.getResult());
		assertFalse(ImageCache.INSTANCE.loadCached(base + "/pic-text.png"));
	}

	@Test
	void smartTvShowsTheTypedPictureAndItsRemoteSwitchesPowerAndChannels() throws Exception {
		ServerPlayer player = player();
		BlockPos pos = hang(player, BlockRegistry.SMARTTV.get());
		String url = base + "/pic-tv.jpg";
		typeUrl(pos, url);
		SmartTVBlockEntity tv = (SmartTVBlockEntity) level.m_7702_(pos);
		assertEquals(url, tv.getPhoto());
		// A block entity renderer must be registered for the TV's type.
		assertTrue(host.entityRenderers.blockEntityRenderers.containsKey(tv.m_58903_()));
		SmartTVBlockEntity client = (SmartTVBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(pos);
		awaitDownload(client::isLoading);
		assertEquals(ImageDownloadResult.SUCCESS, client.getResult());
		assertTrue(ImageCache.INSTANCE.loadCached(url));

		ItemStack remote = new ItemStack(ItemRegistry.SMARTTV_REMOTE.get());
		// Moves the player to the same offsets as player(), now measured from the TV, so the
		// remote is aimed at it.
		player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() - 1.2, pos.m_123343_() + 3.5);
		level.playedSounds.clear();
		// Without the flag set, the remote on an unpowered TV changes neither power nor channel
		// and plays no sound.
		use(player, remote, pos, Direction.SOUTH);
		assertFalse(tv.isPowered());
		assertEquals(0, tv.getChannel());
		assertTrue(level.playedSounds.isEmpty());

		player.m_20260_(true);
		// With the flag set, the remote switches power on and plays one sound.
		use(player, remote, pos, Direction.SOUTH);
		assertTrue(tv.isPowered());
		assertEquals(SoundEvents.f_12088_, level.playedSounds.get(0));
		player.m_20260_(false);
		// With the flag cleared, each press moves one channel on and wraps, so CHANNELS presses
		// starting at 0 end back at 0. Every press plays a sound, which gives 1 + CHANNELS sounds
		// in all.
		for (int i = 0; i < SmartTVBlockEntity.CHANNELS; i++) {
			use(player, remote, pos, Direction.SOUTH);
			assertEquals((i + 1) % SmartTVBlockEntity.CHANNELS, tv.getChannel());
		}
		assertEquals(1 + SmartTVBlockEntity.CHANNELS, level.playedSounds.size());

		player.m_20260_(true);
		use(player, remote, pos, Direction.SOUTH);
		assertFalse(tv.isPowered());
		// A new entity loaded from the TV's saved tag keeps both the off state and the address.
		SmartTVBlockEntity loaded = new SmartTVBlockEntity(pos, level.m_8055_(pos));
		loaded.m_142466_(tv.m_187482_());
		assertFalse(loaded.isPowered());
		assertEquals(url, loaded.getPhoto());

		// Pointed past the TV, the remote does nothing.
		player.m_146922_(0);
		use(player, remote, pos, Direction.SOUTH);
		assertFalse(tv.isPowered());
	}
}
