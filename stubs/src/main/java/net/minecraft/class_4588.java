// Stand-in for Minecraft's VertexConsumer (class_4588): takes the vertices drawn.
package net.minecraft;

public interface class_4588 {
    void vertex(double x, double y, double z, float red, float green, float blue, float alpha);
}
