// Stand-in for Minecraft's ActionResult (class_1269).
package net.minecraft;

public sealed interface class_1269 permits class_1269.class_9860, class_1269.class_9859, class_1269.class_9862 {
    class_9860 field_5812 = new class_9860();
    class_9859 field_5811 = new class_9859();
    class_9862 field_52423 = new class_9862();

    /** Success. */
    record class_9860() implements class_1269 {
    }

    /** Pass. */
    record class_9859() implements class_1269 {
    }

    /** Pass to the default block action. */
    record class_9862() implements class_1269 {
    }
}
