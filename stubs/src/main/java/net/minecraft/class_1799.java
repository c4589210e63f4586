// Stand-in for Minecraft's ItemStack (class_1799): an item (or block) and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 implements class_9322 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1935 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this.item = item;
        if (item instanceof class_1792 withDefaults) {
            components.putAll(withDefaults.components());
        }
    }

    /** The item or block this stack holds; null for the empty stack. */
    public class_1935 getItem() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @Override
    public String toString() {
        return "ItemStack{" + item + ", " + components.size() + " components}";
    }
}
