/*
 * Block entity behind the screen block. It keeps one download string, saved and read under the
 * "download" tag key, plus size and offset values set by its second constructor. On the side where
 * the level's f_46443_ is set, reading a tag calls loadUrl. That either takes the image from
 * ImageCache or starts an ImageDownloadThread, whose callback fills result and the loading and
 * loaded flags. setFieldString writes the same string, which is how DownloadOptionsScreen sets it.
 */
package geni.witherutils.common.block.screen;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.IItemHandler;

public class WitherScreenBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * There is a single constant, so setField and getField accept only index 0. Any other index
	 * makes Fields.values()[field] throw ArrayIndexOutOfBoundsException.
	 */
	public static enum Fields {
		DOWNLOAD;
	}

	private String download  = new String();
	private int width;
	private int height;
	private double screenYOffset;
	private double screenZOffset;
	private boolean stretch;

	/**
	 * These three are volatile because the download callback writes them while tick and the
	 * getters read them, possibly on another thread.
	 */
	@OnlyIn(Dist.CLIENT)
	private volatile boolean loading;

	@OnlyIn(Dist.CLIENT)
	private volatile boolean loaded;

	@OnlyIn(Dist.CLIENT)
	private volatile ImageDownloadThread.ImageDownloadResult result;

	public WitherScreenBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.WITHERSCREENBLOCKENTITY.get(), pos, state);
	}

	public WitherScreenBlockEntity(BlockPos pos, BlockState state, int width, int height, double screenYOffset,
			double screenZOffset) {
		super(EntityRegistry.WITHERSCREENBLOCKENTITY.get(), pos, state);
		this.width = width;
		this.height = height;
		this.screenYOffset = screenYOffset;
		this.screenZOffset = screenZOffset;
	}

	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState,
			WitherScreenBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state,
			WitherScreenBlockEntity event) {
		event.tick();
	}

	public void tick() {
		// Returns on the side where f_46443_ is not set, so only the side WitherScreenBlock hands
		// clientTick prints.
		if (!f_58857_.f_46443_)
			return;
		if (f_58857_.m_46467_() % 20 == 0) {
			System.out.println("---------------------------------");
			System.out.println("download: " + download);
			System.out.println("isLoading: " + this.isLoading());
			System.out.println("isLoaded: " + this.isLoaded());
			System.out.println("getResult: " + this.getResult());
			System.out.println("getWidth: " + this.getWidth());
			System.out.println("getHeight: " + this.getHeight());
			System.out.println("getScreenYOffset: " + this.getScreenYOffset());
			System.out.println("getScreenZOffset: " + this.getScreenZOffset());
		}

	}

	@Override
	public void m_142466_(CompoundTag tag) {
		// The key is read first because loadUrl needs it. A null f_58857_, or a level without
		// f_46443_ set, skips loading.
		this.download = tag.m_128461_("download");
		if (this.f_58857_ != null && this.f_58857_.f_46443_ && this.download != null)
			this.loadUrl(this.download);
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		tag.m_128359_("download", download);
		super.m_183515_(tag);
	}

	@OnlyIn(Dist.CLIENT)
	public void loadUrl(String url) {
		// While a download is running this call does nothing, so a URL passed in the meantime is
		// dropped rather than queued.
		if (this.loading)
			return;
		this.loaded = false;
		this.result = null;
		// A cache hit marks the entity loaded at once and leaves result null; only a cache miss
		// starts a thread.
		if (!ImageCache.INSTANCE.loadCached(url)) {
			this.loading = true;
			new ImageDownloadThread(url, (result, message) -> {
				this.result = result;
				if (result == ImageDownloadThread.ImageDownloadResult.SUCCESS)
					this.loaded = true;
				// loading is cleared last, so isLoaded, which needs !loading, cannot report true
				// before result and loaded are set.
				this.loading = false;
			}).start();
		} else
			this.loaded = true;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean isLoading() {
		return this.loading;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean isLoaded() {
		// True only after a finished SUCCESS or a cache hit; any other result leaves loaded false.
		return this.loaded && !this.loading;
	}

	@OnlyIn(Dist.CLIENT)
	@Nullable
	public ImageDownloadThread.ImageDownloadResult getResult() {
		return this.result;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}


	public double getScreenYOffset() {
		return this.screenYOffset;
	}

	public double getScreenZOffset() {
		// Uses the offset from the current block at this position when that block is a
		// WitherAbstractScreenBlock, and the stored screenZOffset otherwise. f_58857_ must be
		// non-null here.
		BlockState state = this.f_58857_.m_8055_(this.f_58858_);
		if(state.m_60734_() instanceof WitherAbstractScreenBlock) {
			return ((WitherAbstractScreenBlock) state.m_60734_()).getScreenZOffset(state);
		}
		return this.screenZOffset;
	}

	public boolean isStretched() {
		return this.stretch;
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	@Override
	public void setFieldString(int field, String value) {
			// Writes download for whatever field index is passed; getFieldString likewise returns
			// download for any index.
			download = value;
	}

	@Override
	public String getFieldString(int field) {
		return download;
	}

	@Override
	public void setField(int field, int value) {
		switch (Fields.values()[field]) {
		case DOWNLOAD:
			break;
		default:
			break;
		}
	}

	@Override
	public int getField(int field) {
		switch (Fields.values()[field]) {
		case DOWNLOAD:
			break;
		default:
			break;
		}

		return 0;
	}

	@Override
	public IItemHandler getPrimaryInventory() {
		return null;
	}

	@Override
	public Component m_5446_() {
		return new TextComponent(this.m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player playerEntity) {
		return new WitherScreenContainer(containerId, this.f_58857_, this.f_58858_, playerInventory, playerEntity);
	}

}
