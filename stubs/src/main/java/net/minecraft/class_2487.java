// Stand-in for Minecraft's NbtCompound (class_2487): named values, and the read/write views on it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    /** The view a block entity reads from and writes to when saved into this compound. */
    public static final class View implements class_11372, class_11368 {
        private final class_2487 nbt;

        public View(class_2487 nbt) {
            this.nbt = nbt;
        }

        @Override
        public void method_71469(String key, String value) {
            nbt.method_10582(key, value);
        }

        @Override
        public Optional<String> method_71441(String key) {
            return nbt.method_10558(key);
        }
    }
}
