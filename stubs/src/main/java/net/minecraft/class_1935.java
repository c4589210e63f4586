// Stand-in for Minecraft's ItemConvertible (class_1935): an item or a block that a stack can hold.
package net.minecraft;

public interface class_1935 {
}
