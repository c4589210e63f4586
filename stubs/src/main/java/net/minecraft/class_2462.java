// Stand-in for Minecraft's RepeaterBlock (class_2462): facing and delay.
package net.minecraft;

public class class_2462 extends class_2383 {
    public static final class_2758 field_11451 = class_2758.of("delay", 1, 4);

    public class_2462() {
        super(class_2766.field_12648, field_11177, field_11451);
    }
}
