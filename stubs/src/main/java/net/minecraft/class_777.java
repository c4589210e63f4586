// Stand-in for Minecraft's BakedQuad (class_777): the face and sprite of a model quad.
package net.minecraft;

public record class_777(class_2350 comp_3723, class_1058 comp_3724) {
}
