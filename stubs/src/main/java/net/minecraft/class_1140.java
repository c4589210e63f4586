// Stand-in for Minecraft's SoundSystem (class_1140).
package net.minecraft;

public class class_1140 {
    /** SoundSystem.PlayResult. */
    public enum class_11518 {
        field_60954 // started
    }
}
