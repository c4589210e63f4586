// Stand-in for Minecraft's BlockMirror (class_2415); the stand-in places templates unmirrored.
package net.minecraft;

public enum class_2415 {
    field_11302 // none
}
