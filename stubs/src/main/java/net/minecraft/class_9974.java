// Stand-in for Minecraft's VertexRendering (class_9974): draws a box's twelve edges as line vertices.
package net.minecraft;

public class class_9974 {
    public static void method_62295(class_4587 matrices, class_4588 consumer, class_238 box, float red, float green, float blue, float alpha) {
        // Only the translation is applied, not the game's full matrix, and no normals are written.
        double[] t = matrices.translation();
        double[] xs = {box.minX + t[0], box.maxX + t[0]};
        double[] ys = {box.minY + t[1], box.maxY + t[1]};
        double[] zs = {box.minZ + t[2], box.maxZ + t[2]};
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 0; axis < 3; axis++) {
                if ((corner >> axis & 1) == 0) {
                    int other = corner | 1 << axis;
                    consumer.vertex(xs[corner & 1], ys[corner >> 1 & 1], zs[corner >> 2 & 1], red, green, blue, alpha);
                    consumer.vertex(xs[other & 1], ys[other >> 1 & 1], zs[other >> 2 & 1], red, green, blue, alpha);
                }
            }
        }
    }
}
