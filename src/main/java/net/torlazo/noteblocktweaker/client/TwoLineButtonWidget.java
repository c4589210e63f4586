/*
 * A clickable widget that fills its rectangle with a background colour and draws two centred text
 * lines near its bottom edge, then runs the supplied Runnable when clicked. Only two background
 * colours are recognised, and each gets a lighter shade when highlighted, unless forceNormal is
 * set. The base message is empty, narration adds nothing, and the override that receives the sound
 * manager is empty, so only line1 and line2 appear on screen.
 */
package net.torlazo.noteblocktweaker.client;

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
    private final class_2561 line1;  // 第一行
    private final class_2561 line2;  // 第二行
    private final Runnable onPress;
    private final int buttonColor;
    private final int textColor;

    /**
     * When true, the highlight shade is never used, whatever the pointer does, and the background
     * stays at its base colour.
     */
    private boolean forceNormal = false;
    public void setForceNormal(boolean forceNormal) {
        this.forceNormal = forceNormal;
    }

    /**
     * color must be exactly 0xFF1A1A1A or 0xFFF2EBD9 to get a visible background. Any other value
     * falls to the default case, which fills with 0, a colour whose alpha is zero.
     */
    public TwoLineButtonWidget(int x, int y, int width, int height, int color, int textcolor, class_2561 line1, class_2561 line2, Runnable onPress) {
        super(x, y, width, height, class_2561.method_43473());  // 父类构造时不传 message
        this.line1 = line1;
        this.line2 = line2;
        this.onPress = onPress;
        this.buttonColor = color;
        this.textColor = textcolor;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int bgColor;
        boolean shouldHighlight = this.method_49606() && !forceNormal;
        switch (buttonColor) {
            case 0xFF1A1A1A -> bgColor = shouldHighlight ? 0xFF333333 : 0xFF1A1A1A;
            case 0xFFF2EBD9 -> bgColor = shouldHighlight ? 0xFFFFFFFF : 0xFFF2EBD9;
            default -> bgColor = 0;
        }
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, bgColor);
        class_327 textRenderer = class_310.method_1551().field_1772;
        // If the text renderer is not available yet, only the background is drawn for this frame.
        if (textRenderer == null) {

            System.out.println("TextRenderer is null!");
            return;
        }

        final int centerX = this.method_46426() + this.field_22758 / 2;
        // Both lines stand at the bottom of the button: line 2 ends a sixteenth of the height above
        // the bottom edge. For example, y=20 and height=100 gives 20 + 93 - 9 = 104.
        final int centerY = this.method_46427() + this.field_22759 * 15 / 16 - textRenderer.field_2000;

        // line1 sits one font height above line2, so the two lines stack with no gap between them.
        final int line1Y = centerY - textRenderer.field_2000;
        final int line2Y = centerY;

        final int line1X = centerX - textRenderer.method_27525(line1) / 2;
        final int line2X = centerX - textRenderer.method_27525(line2) / 2;
        context.method_51439(textRenderer, line1, line1X, line1Y, textColor, false);
        context.method_51439(textRenderer, line2, line2X, line2Y, textColor, false);
    }


    @Override
    public void method_25348(double mouseX, double mouseY) {
        // A null onPress makes the click do nothing.
        if (onPress != null) {
            onPress.run();
        }
    }

    /**
     * Left empty, so nothing is added to the narration output.
     */
    @Override
    protected void method_47399(class_6382 builder) {

    }

    /**
     * Left empty, so a click plays no sound.
     */
    @Override
    public void method_25354(class_1144 soundManager) {
    }
}
