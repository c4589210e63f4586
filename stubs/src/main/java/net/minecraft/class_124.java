// Stand-in for Minecraft's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1080(0xFFAAAAAA); // gray

    /** The colour (ARGB). */
    public final int color;

    class_124(int color) {
        this.color = color;
    }
}
