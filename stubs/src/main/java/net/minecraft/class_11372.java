// Stand-in for Minecraft's WriteView (class_11372): where a block entity saves its data.
package net.minecraft;

public interface class_11372 {
    void method_71469(String key, String value);
}
