/*
 * Holds a TV's picture URL, power flag and channel, saves them to NBT and, on the client, turns
 * the URL into a displayable image. loadUrl validates the URL, then either uses the image cache or
 * starts a background download whose callback updates volatile fields. The renderer polls those
 * fields through isLoaded and getResult. The screen and container reach the URL through the string
 * field methods, and power and channel changes mark the entity changed and push a block update.
 */
package geni.witherutils.common.block.smarttv;

import com.google.common.base.Strings;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.helper.DownloadUtils;
import geni.witherutils.common.helper.ImageCache;
import geni.witherutils.common.helper.ImageDownloadThread;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;

import java.net.URI;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SmartTVBlockEntity extends WitherBlockEntity implements MenuProvider {

	public enum Fields {
		URL
	}

	/**
	 * Screen size is in the same units the renderer scales by 0.0625, so 36 by 18 gives a picture
	 * 2.25 blocks wide and 1.125 tall.
	 */
	private int width = 36;
	private int height = 18;
	/** The number of channels the remote steps through. */
	public static final int CHANNELS = 8;
	private boolean powered;
	private int channel;
	public String url = new String();
	@OnlyIn(Dist.CLIENT)
	private volatile boolean loading;
	@OnlyIn(Dist.CLIENT)
	private volatile boolean loaded;

	@OnlyIn(Dist.CLIENT)
	private volatile ImageDownloadThread.ImageDownloadResult result;

	public SmartTVBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.SMARTTV.get(), pos, state);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		// Photo is left out when url is null, and load then keeps the current url, because it
		// reads only a string tag.
		if (this.url != null) {
			compound.m_128359_("Photo", this.url);
		}
		compound.m_128379_("powered", this.powered);
		compound.m_128405_("channel", this.channel);

		super.m_183515_(compound);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);

		// 8 = string tag type
		if (compound.m_128425_("Photo", 8))
			this.url = compound.m_128461_("Photo");
		this.powered = compound.m_128471_("powered");
		this.channel = compound.m_128451_("channel");

		// The image is reloaded only with a level attached and its f_46443_ flag set, so each data
		// load on that side revalidates the URL.
		if ((this.f_58857_ != null) && this.f_58857_.f_46443_ && this.url != null) {
			loadUrl(this.url);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void loadUrl(String url) {
		// A pending download blocks new requests, so the renderer's repeated per-frame calls start
		// at most one thread at a time.
		if (this.loading)
			return;

		// Checks run in order: parse, scheme, png/jpg/jpeg extension, then domain. Each failure
		// stores its result and sets loaded, so isLoaded turns true while getResult holds the
		// failure, and the renderer, which draws only for null or SUCCESS, shows nothing.
		URI uri = DownloadUtils.createUri(url);

		if (uri == null) {
			this.result = ImageDownloadThread.ImageDownloadResult.INVALID_URL;
			this.loaded = true;
			return;
		}

		if (!DownloadUtils.isValidScheme(uri)) {
			this.result = ImageDownloadThread.ImageDownloadResult.WRONG_SCHEME;
			this.loaded = true;
			return;
		}

		if (!DownloadUtils.isValidType(uri, "png", "jpg", "jpeg")) {
			this.result = ImageDownloadThread.ImageDownloadResult.UNSUPPORTED_FILE_TYPE;
			this.loaded = true;
			return;
		}

		if (!DownloadUtils.isTrustedDomain(uri)) {
			this.result = ImageDownloadThread.ImageDownloadResult.UNTRUSTED;
			this.loaded = true;
			return;
		}

		// Clearing result here lets the renderer draw a cached image, since it treats a null
		// result like SUCCESS.
		this.loaded = false;
		this.result = null;

		if (!ImageCache.INSTANCE.loadCached(url)) {
			this.loading = true;

			// The callback runs on the download thread. loaded is set before loading is cleared,
			// so isLoaded never reports true mid-update. On failure loaded stays false and result
			// holds the reason.
			new ImageDownloadThread(uri, (result, message) -> {
				this.result = result;

				if (result == ImageDownloadThread.ImageDownloadResult.SUCCESS) {
					this.loaded = true;
				}
				this.loading = false;
			}).start();
		} else {
			this.loaded = true;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public boolean isLoading() {
		return this.loading;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean isLoaded() {
		// This is true only once no download is pending, for example after a cache hit or a failed
		// check.
		return this.loaded && !this.loading;
	}

	@Nullable
	@OnlyIn(Dist.CLIENT)
	public ImageDownloadThread.ImageDownloadResult getResult() {
		return this.result;
	}

	/**
	 * Whether the TV is switched on (by the remote, crouching), not a redstone signal.
	 */
	@Override
	public boolean isPowered() {
		return this.powered;
	}

	public void setPowered(boolean powered) {
		this.powered = powered;
		this.m_6596_();
		syncToClient(this);
	}

	/**
	 * Switches a TV that is on to its next channel, after the last back to the first. A TV that
	 * is off stays as it is and gives false.
	 */
	public boolean nextChannel() {
		if (!this.powered)
			return false;
		// The modulus wraps the channel, so channel 7 steps to (7 + 1) % 8 = 0.
		this.channel = (this.channel + 1) % CHANNELS;
		this.m_6596_();
		syncToClient(this);
		return true;
	}

	public int getChannel() {
		return this.channel;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public BlockPos getContainerPos() {
		return this.f_58858_;
	}

	public void deleteCache() {
		ImageCache.INSTANCE.deleteCache();
	}

	public static void syncToClient(BlockEntity tileEntity) {
		Level world = tileEntity.m_58904_();
		if (world != null) {
			BlockPos pos = tileEntity.m_58899_();
			// The current state is passed as both the old and the new state, with flags 3; without
			// a level nothing is sent.
			world.m_7260_(pos, world.m_8055_(pos), world.m_8055_(pos), 3);
		}
	}

	@Override
	public Component m_5446_() {
		return BlockRegistry.SMARTTV.get().m_49954_();
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
		return new SmartTVContainer(windowId, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
	}

	@Override
	public void setFieldString(int field, String value) {
		url = value;
	}

	@Override
	public String getFieldString(int field) {
		String urlLink = "";

		// A blank or whitespace-only URL reads back as an empty string, and the field index is
		// ignored here as it is in setFieldString.
		if (!url.isBlank())
			urlLink = url;

		return urlLink;
	}

	@Override
	public void setField(int field, int value) {
	}

	@Override
	public int getField(int field) {
		return 0;
	}

	public String updateEntries(String urlLink) {
		url = "";
		// Null or empty input stores an empty string, and the return value is always null.
		if (!Strings.isNullOrEmpty(urlLink)) {
			url = urlLink;
		}
		m_6596_();
		return null;
	}

	@Nullable
	public String getPhoto() {
		return url;
	}

}
