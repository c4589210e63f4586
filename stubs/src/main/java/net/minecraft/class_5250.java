// Stand-in for Minecraft's MutableText (class_5250): literal or translated text with a colour.
// Translations come from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft;

import standin.Lang;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Integer color;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /**
     * Only the colour is kept, unlike Minecraft, where bold, italic and the other formattings also
     * change the style.
     */
    public class_5250 method_27692(class_124 formatting) {
        color = formatting.color;
        return this;
    }

    public class_5250 method_54663(int color) {
        this.color = color;
        return this;
    }

    @Override
    public Integer getColor() {
        return color;
    }

    @Override
    public String getString() {
        if (key == null) {
            return literal;
        }
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            resolved[i] = args[i] instanceof class_5348 text ? text.getString() : args[i];
        }
        return Lang.format(key, resolved);
    }

    @Override
    public String toString() {
        return getString();
    }
}
