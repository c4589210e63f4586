// Stand-in for Minecraft's TextRenderer (class_327): a fixed-width font, 6 pixels a character.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;
    public final int field_2000 = 9;

    public int method_27525(class_5348 text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
