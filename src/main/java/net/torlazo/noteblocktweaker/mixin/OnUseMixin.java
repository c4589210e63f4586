package net.torlazo.noteblocktweaker.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2428.class)
public class OnUseMixin {
    /**
     * Runs before the vanilla handling. When the held stack is PITCH_INJECTOR or DELAY_GENERATOR,
     * setting the return value skips the original method, so the vanilla use behaviour does not run.
     */
    @Inject(method = "onUseWithItem",at = @At("HEAD"),cancellable = true)
    protected void onUseWithItem(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir){
        if(stack.method_31574(TweakerItems.PITCH_INJECTOR) || stack.method_31574(TweakerItems.DELAY_GENERATOR)) {
            cir.setReturnValue(class_1269.field_5812);
        }
    }
}
