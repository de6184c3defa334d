// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: holds only what this mod calls; values are read back in the order written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		values.add(pos.m_7949_());
		return this;
	}

	public BlockPos m_130135_() { return (BlockPos) values.remove(); }

	public FriendlyByteBuf m_130068_(Enum<?> value) {
		values.add(value.ordinal());
		return this;
	}

	public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[(Integer) values.remove()]; }
}
