// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity (with Forge's capability hooks): holds only what this mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity implements ICapabilityProvider {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_;
	@Nullable protected Level f_58857_;
	private BlockState blockState;
	protected boolean f_58859_;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos.m_7949_();
		this.worldPosition = f_58858_;
		this.blockState = state;
	}

	public BlockEntityType<?> m_58903_() { return type; }
	public BlockPos m_58899_() { return f_58858_; }
	@Nullable public Level m_58904_() { return f_58857_; }
	public void m_142339_(Level level) { f_58857_ = level; this.level = level; }
	public boolean m_58898_() { return f_58857_ != null; }
	public BlockState m_58900_() { return blockState; }
	public void m_155250_(BlockState state) { blockState = state; }

	/** The host calls the Mojang-named hooks, which call the 1.18 SRG ones, so an override of either form runs. */
	public void m_142466_(CompoundTag tag) {}
	protected void m_183515_(CompoundTag tag) {}
	public void load(CompoundTag tag) { m_142466_(tag); }
	protected void saveAdditional(CompoundTag tag) { m_183515_(tag); }

	public CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag);
		return tag;
	}

	public CompoundTag m_5995_() { return new CompoundTag(); }
	public void handleUpdateTag(CompoundTag tag) { load(tag); }
	/**
	 * A null packet tag goes straight to load here, while Forge's default skips loading when the
	 * tag is null.
	 */
	public void onDataPacket(net.minecraft.network.Connection net, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket packet) { load(packet.m_131708_()); }

	/**
	 * Does nothing here, unlike Minecraft, which marks the chunk as changed and updates nearby
	 * comparators when the block entity has a level.
	 */
	public void m_6596_() {}

	public boolean m_58901_() { return f_58859_; }
	public void m_7651_() {
		f_58859_ = true;
		invalidateCaps();
	}
	public void onLoad() {}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }

	public void invalidateCaps() {}
	public void reviveCaps() {}

	@Nullable
	public Packet<ClientGamePacketListener> m_58483_() { return null; }
	/** Forge's render box of a block entity drawn wherever it is in view. */
	public static final net.minecraft.world.phys.AABB INFINITE_EXTENT_AABB = new net.minecraft.world.phys.AABB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
	/** Mojang-named copies of f_58857_ and f_58858_. */
	@Nullable protected Level level;
	protected final BlockPos worldPosition;
	public BlockPos getBlockPos() { return m_58899_(); }
	@Nullable public Level getLevel() { return m_58904_(); }
	public boolean hasLevel() { return m_58898_(); }

	public net.minecraft.world.phys.AABB getRenderBoundingBox() { return new net.minecraft.world.phys.AABB(f_58858_); }
}
