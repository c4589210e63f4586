// Stand-in for Minecraft's MinecraftClient (class_310): the client's world, player, crosshair and
// open screen, at a fixed window size.
package net.minecraft;

public class class_310 {
    /**
     * The size is fixed, unlike Minecraft, where screens get the window's current scaled width and
     * height.
     */
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1092 bakedModelManager = new class_1092();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1092 method_1554() {
        return bakedModelManager;
    }
}
