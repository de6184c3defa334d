package geni.witherutils.common.base;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A machine that keeps the chunks within radius (in chunks) of its own loaded while it stands.
 * @category Base Class
 */
public abstract class WitherChunkBlockEntity extends WitherBlockEntity {

	private final int radius;

	public WitherChunkBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int radius) {
		super(type, pos, state);
		this.radius = radius;
	}

	public void loadAll() {
		forceChunks(true);
	}

	public void unloadAll() {
		forceChunks(false);
	}

	private void forceChunks(boolean add) {
		if (!(f_58857_ instanceof ServerLevel level))
			return;
		int chunkX = f_58858_.m_123341_() >> 4;
		int chunkZ = f_58858_.m_123343_() >> 4;
		for (int x = chunkX - radius; x <= chunkX + radius; x++)
			for (int z = chunkZ - radius; z <= chunkZ + radius; z++)
				level.m_8602_(x, z, add);
	}
}
