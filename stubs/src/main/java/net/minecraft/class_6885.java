// Stand-in for Minecraft's RegistryEntryList (class_6885).
package net.minecraft;

public interface class_6885<T> {
    /** RegistryEntryList.Named: the entries of a tag. */
    final class class_6888<T> implements class_6885<T> {
        private final class_6862<T> tag;

        public class_6888(class_6862<T> tag) {
            this.tag = tag;
        }

        public class_6862<T> tag() {
            return tag;
        }
    }
}
