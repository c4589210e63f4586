// Stand-in for Minecraft's DataProvider (class_2405): writes one kind of generated data.
package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    String method_10321();

    void run() throws IOException;
}
