// Stand-in for Minecraft.
package net.minecraft.network;

import java.io.*;

public class RegistryFriendlyByteBuf extends ByteArrayOutputStream {
	private int readerIndex;
	/**
	 * Reading past written data gives zeros, where Netty throws.
	 */
	public byte readByte() { return buf[readerIndex++]; }
	public void writeVarLong(long value) { for (; (value & ~0x7FL) != 0; value >>>= 7) write((int) (value & 0x7F) | 0x80); write((int) value); }
	public long readVarLong() {
		long value = 0;
		for (int shift = 0; ; shift += 7) { byte b = readByte(); value |= (long) (b & 0x7F) << shift; if (b >= 0) return value; }
	}
}
