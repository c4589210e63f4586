// Stand-in for Minecraft's DrawContext (class_332): paints fills, borders, text (a block per
// character) and flat-coloured sprites and textures into an image.
package net.minecraft;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {
    private final BufferedImage image;

    public class_332(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage image() {
        return image;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int alpha = color >>> 24;
        for (int y = Math.max(0, Math.min(y1, y2)); y < Math.min(image.getHeight(), Math.max(y1, y2)); y++) {
            for (int x = Math.max(0, Math.min(x1, x2)); x < Math.min(image.getWidth(), Math.max(x1, x2)); x++) {
                int under = image.getRGB(x, y);
                int blended = 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    int channel = (((color >> shift) & 0xFF) * alpha + ((under >> shift) & 0xFF) * (255 - alpha)) / 255;
                    blended |= channel << shift;
                }
                image.setRGB(x, y, blended);
            }
        }
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /**
     * The shadow flag is ignored, unlike Minecraft, which draws a darker offset copy of the text
     * under it when the flag is true.
     */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String string = text.getString();
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                int left = x + i * class_327.CHAR_WIDTH;
                method_25294(left, y, left + class_327.CHAR_WIDTH - 1, y + 8, color);
            }
        }
    }

    public void method_52709(RenderPipeline pipeline, class_1058 sprite, int x, int y, int width, int height) {
        method_25294(x, y, x + width, y + height, sprite.color());
    }

    public void method_70845(class_2960 texture, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2) {
        method_25294(x1, y1, x2, y2, class_1058.colorOf(texture));
    }
}
