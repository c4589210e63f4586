// Stand-in for Minecraft's Item (class_1792): an item and the components its stacks start with.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    private final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.components = Map.copyOf(settings.components);
    }

    public Map<class_9331<?>, Object> components() {
        return components;
    }

    @Override
    public String toString() {
        return "Item{" + class_7923.ITEM.getId(this) + "}";
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** Item.TooltipContext. */
    public interface class_9635 {
    }
}
