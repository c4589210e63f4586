// Stand-in for Minecraft's ComponentMap (class_9323): an immutable map of components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_9323 extends class_9473 {
    class_9323 EMPTY = method_57827().method_57838();

    static class_9324 method_57827() {
        return new class_9324();
    }

    final class class_9324 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            // Unlike Minecraft's builder, which removes the type on a null value, this stub stores
            // the null, and Map.copyOf then throws in method_57838.
            components.put(type, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public class_9323 method_57838() {
            Map<class_9331<?>, Object> built = Map.copyOf(components);
            return new class_9323() {
                @Override
                public <T> T method_58694(class_9331<? extends T> type) {
                    return (T) built.get(type);
                }
            };
        }
    }
}
