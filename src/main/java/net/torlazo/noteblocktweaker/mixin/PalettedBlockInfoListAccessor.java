/*
 * Lets mod code build class_3499.class_5162 instances from a list of class_3501 entries by calling
 * that type's constructor through a Mixin invoker.
 */
package net.torlazo.noteblocktweaker.mixin;

import java.util.List;

import net.minecraft.class_3499;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3499.class_5162.class)
public interface PalettedBlockInfoListAccessor {
    /**
     * Mixin replaces this static body with the constructor call when the mixin is applied, so the
     * AssertionError is thrown only if it was not applied.
     */
    @Invoker("<init>")
    static class_3499.class_5162 noteblocktweaker$create(List<class_3499.class_3501> blocks) {
        throw new AssertionError();
    }
}
