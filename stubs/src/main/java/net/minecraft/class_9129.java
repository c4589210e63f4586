// Stand-in for Minecraft's RegistryByteBuf (class_9129); the stand-in's registries are global.
package net.minecraft;

public class class_9129 extends class_2540 {
}
