/*
 * Holds the owner's name and UUID for the chest and exposes that player's inventory as the chest's
 * item handler. The handler exists only while the owner is online in the same level and passes a
 * distance check. Each tick on either side calls getItemHandler, which swaps or drops the wrapper
 * when the qualifying player changes. Owner data is saved and loaded only when it is present.
 */
package geni.witherutils.common.block.chest;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.PlayerInvWrapper;

public class ChestBlockEntity extends WitherBlockEntity {

	/**
	 * Wrapper around capPlayer's inventory, or null when no player qualifies.
	 */
	private IItemHandler playerHandler;
	/**
	 * Capability last handed out. It is invalidated when capPlayer changes, so holders see it go
	 * empty.
	 */
	private LazyOptional<IItemHandler> playerCap;
	/**
	 * Player the current wrapper was built for. getItemHandler compares against it to decide
	 * whether to rebuild.
	 */
	private Player capPlayer;
	private String username;
	private UUID uuid;
	
	public ChestBlockEntity(BlockPos pos, BlockState state) {
		super((BlockEntityType) EntityRegistry.CHEST.get(), pos, state);
	}
	
	/**
	 * Both tick entry points delegate to the same tick(), so client and server keep their own
	 * wrappers up to date.
	 */
	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, ChestBlockEntity e) {
		e.tick();
	}
	
    public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, ChestBlockEntity e) {
        e.tick();
    }

	public void tick() {
		// The handler handed out is dropped as soon as the owner no longer qualifies.
		getItemHandler(null);
	}

    private Player getPlayer() {
        if (uuid != null && f_58857_ != null) {
            Player player = f_58857_.m_46003_(getUUID());
            // The player found by UUID counts only when the distance measure to the block's
            // coordinates is at most 128; otherwise the chest has no active player.
            if (player != null && player.m_20275_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_()) <= 128) {
                return player;
            }
        }
        return null;
    }
    
    /**
     * The facing argument is ignored; every side gets the same handler.
     */
    public LazyOptional<IItemHandler> getItemHandler(Direction facing) {
        Player player = getPlayer();
        // A new wrapper is made only when the qualifying player changes; the one handed out before
        // is invalidated then, so neighbours drop it once the owner leaves or logs out.
        if (player != capPlayer) {
            if (playerCap != null) playerCap.invalidate();
            capPlayer = player;
            playerHandler = player == null ? null : new PlayerInvWrapper(player.m_150109_());
            playerCap = playerHandler == null ? null : LazyOptional.of(() -> playerHandler);
        }
        return playerCap;
    }
    
    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
        // Only the item-handler capability is offered, and only while the owner qualifies; every
        // other case gives an empty optional.
        if (getPlayer() != null) {
            if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
                if (getItemHandler(side) != null) {
                    // getItemHandler runs again here and returns the stored optional, unless the
                    // player check gives a different result in between.
                    return getItemHandler(side).cast();
                }	                    
            }
        }
        return LazyOptional.empty();
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        // the chest may have no owner yet, e.g. when it was not placed by a player
        if (username != null) {
            tag.m_128359_("username", username);
        }
        if (uuid != null) {
            tag.m_128362_("uuid", uuid);
        }
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // A missing key loads as null, which leaves the chest unowned and lets the next player
        // placement bind it.
        username = tag.m_128441_("username") ? tag.m_128461_("username") : null;
        uuid = tag.m_128403_("uuid") ? tag.m_128342_("uuid") : null;
        super.m_142466_(tag);
    }

	/**
	 * No numbered fields are kept: writes are ignored and reads always give 0.
	 */
	@Override
	public void setField(int field, int value) {
	}

	@Override
	public int getField(int field) {
		return 0;
	}
	
    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        this.username = username;
    }
	
	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
}
