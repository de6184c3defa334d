// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: holds only what this mod calls, and the host's tick (scheduled ticks, random ticks, entities).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private record ScheduledTick(BlockPos pos, Block block, long due) {}

	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache(this);
	private final List<ScheduledTick> scheduled = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override public MinecraftServer m_7654_() { return server; }
	public ServerChunkCache m_7726_() { return chunkSource; }

	/** Sends particles to the players near; nothing is shown, the count of particles sent is returned. */
	public <T extends net.minecraft.core.particles.ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		BlockPos at = pos.m_7949_();
		if (scheduled.stream().noneMatch(t -> t.pos.equals(at) && t.block == block))
			scheduled.add(new ScheduledTick(at, block, gameTime + delay));
	}

	/** One game tick: scheduled block ticks that are due, random ticks (3 in 4096 per ticking block), then entities. */
	public void m_8793_(BooleanSupplier hasTimeLeft) {
		gameTime++;
		List<ScheduledTick> due = scheduled.stream().filter(t -> t.due <= gameTime).toList();
		scheduled.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = m_8055_(tick.pos);
			if (state.m_60713_(tick.block)) tick.block.m_213897_(state, this, tick.pos, f_46441_);
		}
		for (Map.Entry<BlockPos, BlockState> entry : List.copyOf(blocksSnapshot())) {
			BlockState state = entry.getValue();
			if (state.m_60734_().m_6724_(state) && f_46441_.nextInt(4096) < 3 && m_8055_(entry.getKey()) == state)
				state.m_60734_().m_213898_(state, this, entry.getKey(), f_46441_);
		}
		for (Entity entity : List.copyOf(entities)) entity.m_8119_();
	}
}
