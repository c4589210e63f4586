// Stand-in for Minecraft's EnumProperty (class_2754): a property over a fixed list of constants.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Comparable<T>> extends class_2769<T> {
    private class_2754(String name, List<T> values) {
        super(name, values);
    }

    @SafeVarargs
    public static <T extends Comparable<T>> class_2754<T> of(String name, T... values) {
        return new class_2754<>(name, List.of(values));
    }
}
