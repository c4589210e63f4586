// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written, then read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] readable;
    private int readIndex;

    public void writeByte(int value) {
        written.write(value);
    }

    public int readByte() {
        // The bytes are copied on the first read, so anything written after that can never be
        // read, unlike in the game's Netty-backed buffer.
        if (readable == null) {
            readable = written.toByteArray();
        }
        if (readIndex >= readable.length) {
            throw new IndexOutOfBoundsException("No byte left to read at " + readIndex);
        }
        return readable[readIndex++] & 0xFF;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }
}
