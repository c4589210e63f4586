/*
 * Shows one numeric text field with an OK button at a position the caller chooses, then passes the
 * typed number, clamped to the allowed ranges, to a callback. Confirming by button or Enter always
 * closes the screen, returning to the parent when one was given; input that cannot be parsed
 * closes it without calling the callback.
 */
package net.torlazo.noteblocktweaker.client.screen;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.torlazo.noteblocktweaker.client.button.ScrollValueButton;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ValueInputScreen extends class_437 {
    /**
     * Allowed value ranges as {min, max} pairs, handed to ScrollValueButton.clampToRanges on
     * confirm.
     */
    private final int[][] ranges;
    private final IntConsumer onConfirm;
    private final class_437 parent;   // 父界面，可空

    /**
     * Recreated on every init, so text typed before a re-init is lost and the field starts again
     * from initial.
     */
    private class_342 field;
    private int x, y, width, height;
    private int initial;
    /**
     * Single-range form that wraps min and max into one {min, max} pair.
     */
    public ValueInputScreen(class_437 parent, int x, int y, int w, int h, int initial, int min, int max, IntConsumer onConfirm) {
        this(parent, x, y, w, h, initial, new int[][]{{min, max}}, onConfirm);
    }

    public ValueInputScreen(class_437 parent, int x, int y, int w, int h, int initial, int[][] ranges, IntConsumer onConfirm) {
        super(class_2561.method_43470("输入数值"));
        this.parent = parent;
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.ranges = ranges;
        this.onConfirm = onConfirm;
        this.initial = initial;
    }

    @Override
    public void method_25419() {
        if (parent != null) {
            field_22787.method_1507(parent);  // 回到父屏幕
        } else {
            super.method_25419();
        }
    }


    @Override
    protected void method_25426() {
        field = new class_342(this.field_22793, x, y, width, height, class_2561.method_43470(""));
        field.method_1852(String.valueOf(initial));
        // At most six characters, so any parsed value fits in an int and parsing fails only on
        // empty or non-numeric text such as "-".
        field.method_1880(6);
        field.method_1888(true);
        // The selection runs from 0 to the text length, so the prefilled value is selected and
        // typing replaces it.
        field.method_1875(0);
        field.method_1884(field.method_1882().length());
        method_37063(field);
        method_48265(field);
        method_25395(field);
        field.method_25365(true);
        method_25365(true);

        method_37063(class_4185.method_46430(class_2561.method_43471("gui.ok"), b -> confirm())
                .method_46434(x, y + height + 2, width, height).method_46431());
    }

    private void confirm() {
        try {
            // Empty or non-numeric input throws NumberFormatException, which is swallowed, so the
            // callback is skipped but the screen still closes.
            int v = Integer.parseInt(field.method_1882().trim());
            // 使用 ranges 进行校验/钳位并回调
            onConfirm.accept(ScrollValueButton.clampToRanges(v, ranges));
        } catch (NumberFormatException ignored) {}
        this.method_25419();  //关闭后返回父屏幕
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 回车键
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            // Both Enter keys confirm and consume the event; other keys, Escape included, get the
            // default handling.
            confirm();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }



}
