// Stand-in for Minecraft's ReadView (class_11368): where a block entity loads its data from.
package net.minecraft;

import java.util.Optional;

public interface class_11368 {
    Optional<String> method_71441(String key);
}
