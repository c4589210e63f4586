// Stand-in for Minecraft's Entity (class_1297): a world and a place to stand.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    /** The stand-in's players stand still at the world's spawn, beside the blocks the tests use. */
    private final class_243 pos = new class_243(0.5, 64, 0.5);

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, pos.field_1351 + 1.62, pos.field_1350);
    }
}
