// Stand-in for Minecraft's Sprite (class_1058): a texture, drawn as one flat colour taken from its id.
package net.minecraft;

public class class_1058 {
    private final class_2960 id;

    public class_1058(class_2960 id) {
        this.id = id;
    }

    public int color() {
        return colorOf(id);
    }

    /** The opaque colour that stands for the texture id. */
    public static int colorOf(class_2960 id) {
        return 0xFF000000 | (id.hashCode() * 0x9E3779B1 >>> 8);
    }
}
