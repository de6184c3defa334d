package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import standin.GameHost;

/** A test class's own lane of the overworld: each test boots the mod (once a run) and gets fresh ground further along it. */
abstract class Lane {
	protected GameHost host;
	protected ServerLevel level;
	protected BlockPos ground;

	/** Boots the mod and lays a floor of the block round the ground block at pos, over the x and z offsets given. */
	protected void lay(BlockPos pos, Block floor, int minDx, int maxDx, int minDz, int maxDz) {
		host = GameHost.boot();
		level = host.level(Level.f_46428_);
		ground = pos;
		for (int dx = minDx; dx <= maxDx; dx++)
			for (int dz = minDz; dz <= maxDz; dz++)
				level.m_46597_(ground.m_142082_(dx, 0, dz), floor.m_49966_());
	}

	/** A player standing on the ground's level at the offsets from the ground block's corner, turned to the yaw (180: north). */
	protected ServerPlayer player(double dx, double dz, float yaw) {
		ServerPlayer player = host.addPlayer(level, ground.m_123341_() + dx, ground.m_123342_() + 1, ground.m_123343_() + dz);
		player.m_146922_(yaw);
		return player;
	}

	/** The player places the block's item on the face of the support block; it stands there. */
	protected BlockPos place(ServerPlayer player, Block block, BlockPos support, Direction face) {
		use(player, new ItemStack(block), support, face);
		BlockPos pos = support.m_142300_(face);
		assertSame(block, level.m_8055_(pos).m_60734_());
		return pos;
	}
}
