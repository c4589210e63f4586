/*
 * Makes the note block class implement the block-entity provider interface, so each note block
 * gets a new UnflatNoteBlockEntity built from its position and state.
 */
package net.torlazo.noteblocktweaker.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2428;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2428.class)
public class NoteBlockEntityMixin implements class_2343 {
    /**
     * Always returns a fresh instance and never null.
     */
    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new UnflatNoteBlockEntity(pos, state);
    }
}
