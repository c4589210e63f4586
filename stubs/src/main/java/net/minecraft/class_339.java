// Stand-in for Minecraft's ClickableWidget (class_339): a rectangle with a message that knows hover,
// visibility, activity and focus, and plays a click and runs onClick when clicked.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021, class_6379 {
    private final int x;
    private final int y;
    protected int field_22758;
    protected int field_22759;
    public boolean field_22764 = true;
    public boolean active = true;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            hovered = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public void method_25348(double mouseX, double mouseY) {
    }

    public void method_25354(class_1144 soundManager) {
        soundManager.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0 && method_25405(mouseX, mouseY)) {
            method_25354(class_310.method_1551().method_1483());
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return active && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public boolean method_49606() {
        return hovered;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    /**
     * The tooltip is only stored and never drawn, unlike Minecraft, which shows it while the
     * widget is hovered or focused.
     */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public int method_25368() {
        return field_22758;
    }

    @Override
    public int method_25364() {
        return field_22759;
    }
}
