/*
 * Client hook on block use. When the held item is PITCH_INJECTOR or DELAY_GENERATOR and the
 * targeted block is class_2246.field_10179, it opens PitchInjectorScreen or DelayGeneratorScreen
 * for that position. It then returns class_1269.field_5812. In any other case, including when
 * world.field_9236 is false, it returns class_1269.field_5811.
 */
package net.torlazo.noteblocktweaker.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.torlazo.noteblocktweaker.client.screen.DelayGeneratorScreen;
import net.torlazo.noteblocktweaker.client.screen.PitchInjectorScreen;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;

@Environment(EnvType.CLIENT)
public class OpenGui implements ClientModInitializer {


    @Override
    public void onInitializeClient(){
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                final class_1799 stack = player.method_5998(hand);
                final class_2338 blockPos = hitResult.method_17777();
                final class_2680 blockState = world.method_8320(blockPos);
                if (stack.method_31574(TweakerItems.PITCH_INJECTOR) && blockState.method_26204() == class_2246.field_10179) {
                    // The player is cast to class_742 for the screen constructor, which needs that
                    // type.
                    class_310.method_1551().method_1507(new PitchInjectorScreen((class_742) player, blockPos));
                    return class_1269.field_5812;
                }
                if (stack.method_31574(TweakerItems.DELAY_GENERATOR) && blockState.method_26204() == class_2246.field_10179) {
                    class_310.method_1551().method_1507(new DelayGeneratorScreen((class_742) player, blockPos));
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });
    }
}
