// Stand-in for DataFixerUpper's Codec: turns a value into a plain Java value (number, string) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * Decoding a value of the wrong type throws ClassCastException here, unlike DataFixerUpper,
     * whose codecs report an error result.
     */
    Codec<Integer> INT = of(value -> value, encoded -> ((Number) encoded).intValue());
    Codec<String> STRING = of(value -> value, encoded -> (String) encoded);

    Object encode(A value);

    A decode(Object encoded);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object encoded) {
                return decoder.apply(encoded);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), encoded -> to.apply(decode(encoded)));
    }
}
