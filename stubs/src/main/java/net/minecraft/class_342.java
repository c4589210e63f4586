// Stand-in for Minecraft's TextFieldWidget (class_342): editable text with a selection and a length cap.
package net.minecraft;

public class class_342 extends class_339 {
    private static final int KEY_BACKSPACE = 259;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private int selectionStart;
    private int selectionEnd;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        selectionStart = selectionEnd = this.text.length();
    }

    public String method_1882() {
        return text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    public void method_1875(int position) {
        selectionStart = Math.max(0, Math.min(position, text.length()));
    }

    public void method_1884(int position) {
        selectionEnd = Math.max(0, Math.min(position, text.length()));
    }

    @Override
    public boolean charTyped(char chr) {
        // Any character is inserted, unlike Minecraft, which drops characters that are not allowed
        // in chat.
        if (!editable || !isFocused()) {
            return false;
        }
        replaceSelection(String.valueOf(chr));
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled, unlike Minecraft, which also moves the cursor, deletes
        // forward, selects and copies and pastes.
        if (!editable || !isFocused() || keyCode != KEY_BACKSPACE) {
            return false;
        }
        if (selectionStart == selectionEnd && selectionStart > 0) {
            selectionStart--;
        }
        replaceSelection("");
        return true;
    }

    private void replaceSelection(String inserted) {
        int from = Math.min(selectionStart, selectionEnd);
        int to = Math.max(selectionStart, selectionEnd);
        String changed = text.substring(0, from) + inserted + text.substring(to);
        if (changed.length() <= maxLength) {
            text = changed;
            selectionStart = selectionEnd = from + inserted.length();
        }
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        context.method_49601(x, y, field_22758, field_22759, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(text), x + 4, y + (field_22759 - 8) / 2, 0xFFE0E0E0, true);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
