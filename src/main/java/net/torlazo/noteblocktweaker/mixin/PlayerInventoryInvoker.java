/*
 * Exposes the inventory's addStack through an invoker and returns its int result to callers that
 * cast an inventory to this interface.
 */
package net.torlazo.noteblocktweaker.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1661.class)
public interface PlayerInventoryInvoker {
    // 通过 @Invoker 调用 addStack 方法
    @Invoker("addStack")
    int invokeAddStack(class_1799 stack);
}
