// Stand-in for Minecraft's BlockPos (class_2338): a block position.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    /**
     * This stub writes a position as three VarInts for x, y and z, whereas the game packs it into
     * a single long.
     */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> buf.method_10804(pos.method_10263()).method_10804(pos.method_10264()).method_10804(pos.method_10260()),
            buf -> new class_2338(buf.method_10816(), buf.method_10816(), buf.method_10816()));

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10074() {
        return new class_2338(method_10263(), method_10264() - 1, method_10260());
    }

    public class_2338 up() {
        return new class_2338(method_10263(), method_10264() + 1, method_10260());
    }

    /** Turns this position about the origin. */
    public class_2338 method_10070(class_2470 rotation) {
        return rotation.rotate(this, field_10980);
    }

    public class_2338 method_10081(class_2382 offset) {
        return new class_2338(method_10263() + offset.method_10263(), method_10264() + offset.method_10264(), method_10260() + offset.method_10260());
    }
}
