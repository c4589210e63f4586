// Stand-in for Fabric Loader's FabricLoader: answered by the stand-in loader (standin.Loader).
package net.fabricmc.loader.api;

import java.util.Optional;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return standin.Loader.get();
    }

    Optional<ModContainer> getModContainer(String id);
}
