// Stand-in for Minecraft's Property (class_2769): a named block state property and its allowed values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** The allowed values; the first is the default. */
    public List<T> values() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
