/*
 * Gives other code access to getPickStack on the mixin's target class. Casting an instance of that
 * class to this interface lets a caller invoke the method.
 */
package net.torlazo.noteblocktweaker.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4970.class)
public interface  AbstractBlockInvoker {
    @Invoker("getPickStack")
    class_1799 invokeGetPickStack(class_4538 world, class_2338 pos, class_2680 state, boolean includeData);
}
