// Stand-in for Minecraft's Registry (class_2378): values registered and looked up by id.
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    /** The value under id, or null. */
    T method_63535(class_2960 id);

    void add(class_2960 id, T value);

    /** The id of value, or null. */
    class_2960 getId(T value);

    class_5321<? extends class_2378<T>> getKey();
}
