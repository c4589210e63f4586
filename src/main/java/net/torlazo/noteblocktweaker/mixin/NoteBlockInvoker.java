/*
 * Exposes the note block's playNote through an invoker, so code can trigger a note by casting a
 * block to this interface. The entity may be null.
 */
package net.torlazo.noteblocktweaker.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2428.class)
public interface NoteBlockInvoker {
    @Invoker("playNote")
    void invokePlayNote(@Nullable class_1297 entity, class_2680 state, class_1937 world, class_2338 pos);
}
