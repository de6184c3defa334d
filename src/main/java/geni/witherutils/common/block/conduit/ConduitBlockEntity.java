package geni.witherutils.common.block.conduit;

import javax.annotation.Nullable;

import geni.witherutils.common.base.WitherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The base of the conduits' block entities: the block state set on the conduit as its cover
 * (WitherBlockCoverEvents), saved and sent to clients with the rest of the machine.
 */
public abstract class ConduitBlockEntity extends WitherBlockEntity {

	/** The block the conduit is dressed as, or null while it shows as a plain conduit. */
	@Nullable
	public BlockState cover;

	public ConduitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		this.cover = tag.m_128441_("cover") ? NbtUtils.m_129241_(tag.m_128469_("cover")) : null;
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		if (cover != null)
			tag.m_128365_("cover", NbtUtils.m_129202_(cover));
		super.m_183515_(tag);
	}
}
