// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: holds only what this mod calls, and the copies of server blocks the integrated client shows.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
	private final Set<BlockPos> shown = new HashSet<>();

	public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

	public boolean shows(BlockPos pos) { return shown.contains(pos); }

	/** Copies the server's block at pos and loads its block entity's update tag into the client's own block entity. */
	public void mirror(BlockPos pos, Level server) {
		shown.add(pos);
		if (m_8055_(pos) != server.m_8055_(pos)) m_7731_(pos, server.m_8055_(pos), 18);
		BlockEntity source = server.m_7702_(pos);
		BlockEntity copy = m_7702_(pos);
		if (source != null && copy != null) copy.handleUpdateTag(source.m_5995_());
	}
}
