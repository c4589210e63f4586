// Stand-in for Minecraft's ComponentHolder (class_9322).
package net.minecraft;

public interface class_9322 extends class_9473 {
}
