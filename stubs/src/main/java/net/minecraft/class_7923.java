// Stand-in for Minecraft's Registries (class_7923): the registries the mod reads and fills.
package net.minecraft;

import java.util.List;

import standin.MapRegistry;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new MapRegistry<>(class_7924.field_41254);
    public static final class_2378<class_1792> ITEM = new MapRegistry<>(class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new MapRegistry<>(class_5321.ofRegistry(class_2960.method_60654("block_entity_type")));
    public static final class_2378<class_9331<?>> field_49658 = new MapRegistry<>(class_5321.ofRegistry(class_2960.method_60654("data_component_type")));

    /** The registry under key. */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> get(class_5321<? extends class_2378<T>> key) {
        // Only these four registries exist here, and other keys throw; the game's Registries holds
        // many more.
        for (class_2378<?> registry : List.of(field_41175, ITEM, field_41181, field_49658)) {
            if (registry.getKey().equals(key)) {
                return (class_2378<T>) registry;
            }
        }
        throw new IllegalArgumentException("Missing registry: " + key);
    }
}
