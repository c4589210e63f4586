// Stand-in for Minecraft's RegistryWrapper (class_7225); the stand-in's registries are global.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    /** RegistryWrapper.Impl. */
    interface class_7226<T> extends class_7225<T> {
    }

    /** RegistryWrapper.WrapperLookup: a wrapper per registry. */
    interface class_7874 {
        class_7874 REGISTRIES = new class_7874() {
            @Override
            public <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef) {
                return new class_7226<>() {
                };
            }
        };

        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef);
    }
}
