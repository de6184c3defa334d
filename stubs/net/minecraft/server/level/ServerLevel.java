// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: holds only what this mod calls, and the host's tick (scheduled ticks, random ticks, entities, block entity tickers).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements net.minecraft.world.level.ServerLevelAccessor, net.minecraft.world.level.WorldGenLevel {
	private record ScheduledTick(BlockPos pos, Block block, long due) {}

	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache(this);
	private final List<ScheduledTick> scheduled = new ArrayList<>();
	private final java.util.Set<Long> forcedChunks = new java.util.LinkedHashSet<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override public MinecraftServer m_7654_() { return server; }
	@Override public ServerLevel m_6018_() { return this; }
	public void m_8615_(long time) { dayTime = time; }

	/** Sends the block and its block entity's update to the integrated client's level, which shows the whole level. */
	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		ClientLevel client = Minecraft.m_91087_().f_91073_;
		if (client != null && client.m_46472_() == m_46472_()) client.mirror(pos, this);
	}
	public ServerChunkCache m_7726_() { return chunkSource; }

	public boolean m_8602_(int chunkX, int chunkZ, boolean add) {
		long key = ((long) chunkX & 0xffffffffL) | (((long) chunkZ & 0xffffffffL) << 32);
		return add ? forcedChunks.add(key) : forcedChunks.remove(key);
	}

	public java.util.Set<Long> m_8902_() { return java.util.Collections.unmodifiableSet(forcedChunks); }

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		BlockPos at = pos.m_7949_();
		if (scheduled.stream().noneMatch(t -> t.pos.equals(at) && t.block == block))
			scheduled.add(new ScheduledTick(at, block, gameTime + delay));
	}

	/** One game tick (Forge's level tick events around it): scheduled block ticks that are due, random ticks (3 in 4096 per ticking block), entities, then block entity tickers. */
	public void m_8793_(BooleanSupplier hasTimeLeft) {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.WorldTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
		gameTime++;
		dayTime++;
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
		m_46463_();
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.WorldTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
	}

	/** Sends particles to the players near; nothing is shown, the count of particles sent is returned. */
	public <T extends net.minecraft.core.particles.ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
}
