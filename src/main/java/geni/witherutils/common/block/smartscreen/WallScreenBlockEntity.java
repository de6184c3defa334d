/*
 * Holds one screen's image URL, keeps it in the block's saved data under "Photo", and on the
 * client checks the URL and then loads the image from ImageCache or from a background
 * ImageDownloadThread. The URL is set in three ways: copied from neighbouring screens at
 * placement, sent as a string field by the GUI through setFieldString, or set through
 * updateEntries. The loading, loaded and result fields link the download thread to the client code
 * that reads them through isLoading, isLoaded and getResult.
 */
package geni.witherutils.common.block.smartscreen;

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
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.StringUtil;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WallScreenBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * The single URL entry is what WallScreenContainer counts when it tracks int fields.
	 */
	public static enum Fields {
		URL;
	}
	
	/**
	 * Starts empty rather than null, so getFieldString can call isBlank on it.
	 */
	public String url = "";
	
	/**
	 * The three client fields are volatile because the download thread writes them while the
	 * client code reads them.
	 */
	@OnlyIn(Dist.CLIENT)
	private volatile boolean loading;
	@OnlyIn(Dist.CLIENT)
	private volatile boolean loaded;
    @OnlyIn(Dist.CLIENT)
    private volatile ImageDownloadThread.ImageDownloadResult result;
	
	public WallScreenBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.WALLSCREEN.get(), pos, state);
	}

	public boolean canJoinWith(BlockPos pos) {
        BlockEntity tileEntity = this.m_58904_().m_7702_(pos);
        if (!(tileEntity instanceof WallScreenBlockEntity)) {
            return false;
        }
        WallScreenBlockEntity te = (WallScreenBlockEntity) tileEntity;
        // All three must hold: the same state object, an equal URL, and the level's f_46443_ flag
        // being set.
        return this.m_58900_() == te.m_58900_() && this.url.equals(te.url) && this.f_58857_.f_46443_;
	}
	
    public void onBlockPlacedBy(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer placer, ItemStack stack, Block block) {
        Direction side = state.m_61143_(WallScreenBlock.FACING);
        // Stays null if no neighbour qualifies or if two neighbours disagree.
        WallScreenBlockEntity toCopy = null;
        // Copy the URL from adjacent screens facing the same way, unless they disagree
        for (Direction enumFacing : SideHelper.perp_sides[side.ordinal()]) {
            BlockEntity te = level.m_7702_(pos.m_121945_(enumFacing));
            if (te instanceof WallScreenBlockEntity) {
                WallScreenBlockEntity otherScreen = (WallScreenBlockEntity) te;
                // Only neighbours in the same state object, which includes the same facing, are
                // counted, and any neighbour for which StringUtil.m_14408_ is true is skipped. For
                // example, neighbours with "a" and "a" give "a", while "a" and "b" leave this
                // screen's URL unchanged.
                if (otherScreen.m_58900_() == state && !StringUtil.m_14408_(otherScreen.url)) {
                    if (toCopy != null) {
                        if (!toCopy.url.equals(otherScreen.url)) {
                            toCopy = null;
                            break;
                        }
                    } else {
                        toCopy = otherScreen;
                    }
                }
            }
        }
        if (toCopy != null) {
            url = toCopy.url;
        }
    }

	@OnlyIn(Dist.CLIENT)
	@Override
	public AABB getRenderBoundingBox() {
		// An unbounded box, so the image is never culled by this block's own bounds.
		return INFINITE_EXTENT_AABB;
	}

	@Override
    public void setField(int field, int value) {
    }

    @Override
    public int getField(int field) {
        return 0;
    }
    
	@Override
	public void m_183515_(CompoundTag compound) {
        // The key is written only when url is not null, so loading a tag without "Photo" keeps the
        // current URL.
        if (url != null) {
            compound.m_128359_("Photo", url);
        }
        super.m_183515_(compound);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
        // Type 8 is the NBT string tag, so a "Photo" entry of any other type is ignored.
        if (compound.m_128425_("Photo", 8)) {
            url = compound.m_128461_("Photo");
        }
        // A fetch is started only in a level whose f_46443_ flag is set, which is where the
        // client-only loadUrl can run.
        if (this.f_58857_ != null && this.f_58857_.f_46443_ && url != null) {
        	loadUrl(url);
        }
    }
	
	@OnlyIn(Dist.CLIENT)
    public void loadUrl(String url) {
        // A second call made while a download is running returns at once and does not start a
        // second thread.
        if (loading) {
            return;
        }
        
        // Validate and parse the URI
        URI uri = DownloadUtils.createUri(url);
        
        // Check if the URL is invalid
        if (uri == null) {
            // Each failed check sets loaded to true with a non-SUCCESS result, so isLoaded can be
            // true when no image exists; callers have to look at getResult as well.
            result = ImageDownloadThread.ImageDownloadResult.INVALID_URL;
            loaded = true;
            return;
        }
        
        // Check if the URI scheme is valid
        if (!DownloadUtils.isValidScheme(uri)) {
            result = ImageDownloadThread.ImageDownloadResult.WRONG_SCHEME;
            loaded = true;
            return;
        }
        
        // Check if the file type is supported
        if (!DownloadUtils.isValidType(uri, "png", "jpg", "jpeg")) {
        	result = ImageDownloadThread.ImageDownloadResult.UNSUPPORTED_FILE_TYPE;
            loaded = true;
            return;
        }
        
        // Check if the domain is trusted
        if (!DownloadUtils.isTrustedDomain(uri)) {
        	result = ImageDownloadThread.ImageDownloadResult.UNTRUSTED;
            loaded = true;
            return;
        }

        // If all is well, proceed with the image download
        loaded = false;
        result = null;
        
        // Load the image from the cache or initiate download
        if (!ImageCache.INSTANCE.loadCached(url)) {
            loading = true;
            // The callback runs on the download thread. On failure it sets result but leaves
            // loaded false, and loading is cleared last, so isLoaded does not report a success
            // before that result is set.
            new ImageDownloadThread(uri, (downloadResult, message) -> {
                result = downloadResult;
                if (downloadResult == ImageDownloadThread.ImageDownloadResult.SUCCESS) {
                    loaded = true;
                }
                loading = false;
            }).start();
        } else {
            loaded = true;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public boolean isLoading() {
        return loading;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean isLoaded() {
        // False while a download is still running, even if loaded was set by an earlier call.
        return loaded && !loading;
    }

    @Nullable
    @OnlyIn(Dist.CLIENT)
    public ImageDownloadThread.ImageDownloadResult getResult() {
        return result;
    }
    
	@Override
	public Component m_5446_() {
		return BlockRegistry.WALLSCREEN.get().m_49954_();
	}
	
	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
		// The container finds this entity again from the level and position passed here.
		return new WallScreenContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity);
		
	}

	@Override
	public void setFieldString(int field, String value) {
		url = value;
	}
	
	@Override
	public String getFieldString(int field) {
		String urlLink = "";
		// Any blank URL is returned as an empty string, which fills the GUI text box.
		if (!url.isBlank()) {
			urlLink = url;
		}
		return urlLink;
	}
	
	@Nullable
	public String updateEntries(String urlLink) {
		// A null or empty argument clears the URL. m_6596_ then marks the entity as changed, and
		// the method always returns null.
		url = "";
		if (!Strings.isNullOrEmpty(urlLink))
		{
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
