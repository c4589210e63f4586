// Stand-in for Minecraft's BlockRotation (class_2470): turns positions and facings about the vertical axis.
package net.minecraft;

public enum class_2470 {
    field_11467, // none
    field_11463, // clockwise 90
    field_11464, // clockwise 180
    field_11465; // counterclockwise 90

    /** Turns pos about pivot, seen from above with north at -z. */
    public class_2338 rotate(class_2338 pos, class_2338 pivot) {
        int x = pos.method_10263() - pivot.method_10263();
        int z = pos.method_10260() - pivot.method_10260();
        int rx = switch (this) {
            case field_11467 -> x;
            case field_11463 -> -z;
            case field_11464 -> -x;
            case field_11465 -> z;
        };
        int rz = switch (this) {
            case field_11467 -> z;
            case field_11463 -> x;
            case field_11464 -> -z;
            case field_11465 -> -x;
        };
        return new class_2338(pivot.method_10263() + rx, pos.method_10264(), pivot.method_10260() + rz);
    }

    public class_2350 rotate(class_2350 facing) {
        class_2350[] ring = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};
        for (int i = 0; i < ring.length; i++) {
            if (ring[i] == facing) {
                return ring[(i + ordinal()) % 4];
            }
        }
        return facing;
    }
}
