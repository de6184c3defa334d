// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a plain growable byte buffer (write at the end, read from the front) holding only what this mod calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The byte layout differs from the game's: booleans take four bytes, not one; m_130064_ writes
 * three ints, not one packed long; strings use Java's modified UTF with a two-byte length, not a
 * VarInt length; m_130068_ writes an int, not a VarInt.
 */
public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;
	private int readFrom;

	private DataInputStream in() {
		if (in == null || readFrom != bytes.size()) {
			byte[] all = bytes.toByteArray();
			int consumed = in == null ? 0 : readFrom - available();
			in = new DataInputStream(new ByteArrayInputStream(all, consumed, all.length - consumed));
			readFrom = all.length;
		}
		return in;
	}

	private int available() {
		try {
			return in.available();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public int readInt() {
		try {
			return in().readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeBoolean(boolean value) { return writeInt(value ? 1 : 0); }
	public boolean readBoolean() { return readInt() != 0; }

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		return writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

	public FriendlyByteBuf m_130070_(String text) {
		try {
			out.writeUTF(text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public String m_130277_() {
		try {
			return in().readUTF();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public FriendlyByteBuf m_130068_(Enum<?> value) { return writeInt(value.ordinal()); }

	public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }

	/** An item stack as its item id and count (the tag is not carried). */
	public FriendlyByteBuf m_130055_(ItemStack stack) {
		m_130070_(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
		return writeInt(stack.m_41613_());
	}

	public ItemStack m_130267_() {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), 1);
		int count = readInt();
		return count <= 0 ? ItemStack.f_41583_ : new ItemStack(stack.m_41720_(), count);
	}
}
