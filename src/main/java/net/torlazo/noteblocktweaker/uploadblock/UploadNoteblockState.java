/*
 * A network payload that carries a block position and a note number, identified as
 * noteblocktweaker:upload_note. CODEC encodes the position and then the note through an integer
 * codec, and decodes them in the same order.
 */
package net.torlazo.noteblocktweaker.uploadblock;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UploadNoteblockState(class_2338 pos, int note) implements class_8710 {
    // basically x y z and int.
    public static final class_8710.class_9154<UploadNoteblockState> ID = new class_8710.class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_note"));
    public static final class_9139<class_9129, UploadNoteblockState> CODEC = class_9139.method_56435(
            class_2338.field_48404, UploadNoteblockState::pos,
            class_9135.field_49675, UploadNoteblockState::note,
            UploadNoteblockState::new);

    /**
     * The networking layer uses the returned ID to match this record to CODEC.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
