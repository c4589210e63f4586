/*
 * A widget with an empty message that paints a flat rectangle and two centred text lines near its
 * bottom, and runs onPress when clicked. The fill colour is chosen from buttonColor, with a
 * lighter variant while method_49606 is true and forceNormal is false. Narration and the click
 * sound are overridden to do nothing.
 */
package net.torlazo.noteblocktweaker.client.button;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class TwoLineButtonWidget extends class_339 {
    private final class_2561 line1;
    private final class_2561 line2;
    private final Runnable onPress;

    private final int buttonColor;
    private final int textColor;
    /**
     * When true, render keeps the base colour even while method_49606 reports true.
     */
    private boolean forceNormal = false;
    public void setForceNormal(boolean force) {
        forceNormal = force;
    }

    public TwoLineButtonWidget(int x, int y, int width, int height, int color,int textcolor, class_2561 line1, class_2561 line2, Runnable onPress) {
        // The empty message is intentional: the visible text comes only from line1 and line2 in
        // render.
        super(x, y, width, height, class_2561.method_43473());
        this.line1 = line1;
        this.line2 = line2;
        this.onPress = onPress;
        this.buttonColor = color;
        this.textColor = textcolor;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        boolean shouldHighlight = method_49606() && !forceNormal;

        int bgColor = 0;

        // Only these two colours are recognised: 0xFF1A1A1A lightens to 0xFF333333 and 0xFFF2EBD9
        // to 0xFFFFFFFF. Any other buttonColor leaves bgColor at 0.
        switch (buttonColor) {
            case 0xFF1A1A1A:
                bgColor = shouldHighlight ? 0xFF333333 : 0xFF1A1A1A;
                break;
            case 0xFFF2EBD9:
                bgColor = shouldHighlight ? 0xFFFFFFFF : 0xFFF2EBD9;
                break;
            default:
                break;
        }

        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, bgColor);

        // 获取 TextRenderer
        class_327 tr = class_310.method_1551().field_1772;
        // Without a text renderer, only the background is drawn and the method stops.
        if (tr == null) {
            System.out.println("TextRenderer is null!");
            return;
        }
        int centerX = method_46426() + field_22758 / 2;
        // Both lines stand at the bottom of the button: line2 ends a sixteenth of the height above
        // the bottom edge. With y=100 and height=40, 100 + 37 - 9 = 128. line2 starts there and
        // line1 one font height above.
        int centerY = method_46427() + field_22759 * 15 / 16 - tr.field_2000;
        int line1Y = centerY - tr.field_2000;
        int line2Y = centerY;

        // Each line is centred on its own width, so lines of different lengths stay centred under
        // each other.
        int line1X = centerX - tr.method_27525(line1) / 2;
        int line2X = centerX - tr.method_27525(line2) / 2;

        context.method_51439(tr, line1, line1X, line1Y, textColor, false);
        context.method_51439(tr, line2, line2X, line2Y, textColor, false);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // A null onPress makes clicks do nothing.
        if (onPress != null) {
            onPress.run();
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // 可以添加 accessibility 描述，这里简单留空
    }

    @Override
    public void method_25354(class_1144 soundManager) {
        // 去掉点击音效
    }
}
