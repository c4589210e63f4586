/*
 * Builds the mod's two items when the class loads. Each static field passes a name, the item
 * constructor and a settings object to register, which returns the created item. Both items use
 * the same settings, with one data component set to true.
 */
package net.torlazo.noteblocktweaker.tweakerItems;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public class TweakerItems {
    public static final String MOD_ID = "noteblocktweaker";

    private TweakerItems() {}

    public static final class_1792 PITCH_INJECTOR = register(
            "pitch_injector",
            class_1792::new,
            new class_1792.class_1793().method_57349(class_9334.field_49641, true)
    );

    public static final class_1792 DELAY_GENERATOR = register(
            "delay_generator",
            class_1792::new,
            new class_1792.class_1793().method_57349(class_9334.field_49641, true)
    );

    public static class_1792 register(String itemName, Function<class_1792.class_1793, class_1792> itemFactory, class_1792.class_1793 settings) {
        // The key pairs the item registry with an identifier in the mod's namespace, so
        // pitch_injector becomes noteblocktweaker:pitch_injector; the game's item registration
        // then builds and registers the item under that key.
        class_5321<class_1792> itemRegistryKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, itemName));
        return class_1802.method_51348(itemRegistryKey, itemFactory, settings);
    }

    /**
     * Kept empty: calling it loads the class, which runs the static initializer that builds
     * PITCH_INJECTOR and DELAY_GENERATOR.
     */
    public static void initialize() {

    }
}
