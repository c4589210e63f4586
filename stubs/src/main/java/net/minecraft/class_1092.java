// Stand-in for Minecraft's BakedModelManager (class_1092).
package net.minecraft;

public class class_1092 {
    private final class_1059 blockAtlas = new class_1059();
    private final class_773 blockModels = new class_773();

    /**
     * Ignores atlas; Minecraft looks it up.
     */
    public class_1059 method_24153(class_2960 atlas) {
        return blockAtlas;
    }

    public class_773 method_4743() {
        return blockModels;
    }
}
