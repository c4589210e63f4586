// Stand-in for Minecraft's DataComponentTypes (class_9334): the game's components the mod sets.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_9280> field_49637 = register("custom_model_data");
    public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override");

    /**
     * These types carry no codec, so codec() gives null, unlike the game's.
     */
    private static <T> class_9331<T> register(String name) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60654(name), class_9331.<T>method_57873().method_57880());
    }
}
