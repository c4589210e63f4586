// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.IntFunction;

public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = class_9139.method_56437((buf, value) -> buf.writeByte(value ? 1 : 0), buf -> buf.readByte() != 0);
    class_9139<class_2540, Integer> field_49675 = class_9139.method_56437((buf, value) -> {
        for (int shift = 24; shift >= 0; shift -= 8) {
            buf.writeByte(value >>> shift);
        }
    }, buf -> (buf.readByte() << 24) | (buf.readByte() << 16) | (buf.readByte() << 8) | buf.readByte());
    /**
     * No length limit is checked, unlike the game's string codec, which rejects over-long strings.
     */
    class_9139<class_2540, String> field_48554 = class_9139.method_56437((buf, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.method_10804(bytes.length);
        for (byte b : bytes) {
            buf.writeByte(b);
        }
    }, buf -> {
        byte[] bytes = new byte[buf.method_10816()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) buf.readByte();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    });

    /** A registry's value, sent as its id. */
    static <T> class_9139<class_9129, T> method_56365(class_5321<? extends class_2378<T>> registryKey) {
        // Sends the entry's identifier as text, where the game sends its numeric raw id.
        return class_9139.method_56437(
                (buf, value) -> field_48554.encode(buf, String.valueOf(class_7923.get(registryKey).getId(value))),
                buf -> class_7923.get(registryKey).method_63535(class_2960.method_60654(field_48554.decode(buf))));
    }

    static <B extends class_2540, V, C extends Collection<V>> class_9139<B, C> method_56376(IntFunction<C> factory, class_9139<? super B, V> elementCodec) {
        return class_9139.method_56437((buf, values) -> {
            buf.method_10804(values.size());
            for (V value : values) {
                elementCodec.encode(buf, value);
            }
        }, buf -> {
            int size = buf.method_10816();
            C values = factory.apply(size);
            for (int i = 0; i < size; i++) {
                values.add(elementCodec.decode(buf));
            }
            return values;
        });
    }
}
