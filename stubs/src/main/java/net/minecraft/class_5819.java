// Stand-in for Minecraft's Random (class_5819); nothing the mod reaches draws from it.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43053() {
        return new class_5819() {
        };
    }
}
