// Stand-in for Minecraft's ButtonWidget (class_4185): a button that runs its press action when clicked.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    protected final class_4241 onPress;
    protected final class_7841 narrationSupplier;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.narrationSupplier = narrationSupplier;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        // The button is drawn as flat fills, unlike Minecraft, which draws the button sprites for
        // the normal, hovered and inactive states.
        context.method_25294(x, y, x + field_22758, y + field_22759, !active ? 0xFF303030 : method_49606() ? 0xFF7F8FBF : 0xFF5F5F5F);
        context.method_49601(x, y, field_22758, field_22759, 0xFF000000);
        class_327 font = class_310.method_1551().field_1772;
        context.method_51439(font, getMessage(), x + (field_22758 - font.method_27525(getMessage())) / 2, y + (field_22759 - font.field_2000) / 2, 0xFFFFFFFF, true);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    @FunctionalInterface
    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    /** ButtonWidget.Builder. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, Supplier::get);
        }
    }
}
