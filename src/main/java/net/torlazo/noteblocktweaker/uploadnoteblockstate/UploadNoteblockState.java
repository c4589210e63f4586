/*
 * Holds a position and an integer note as an immutable record, with a static identifier built from
 * the namespace "noteblocktweaker" and path "upload_note", and a codec assembled from per-field
 * codecs.
 */
package net.torlazo.noteblocktweaker.uploadnoteblockstate;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UploadNoteblockState(class_2338 pos, int note) implements class_8710 {
    public static final class_8710.class_9154<UploadNoteblockState> ID =
            new class_8710.class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_note"));

    /**
     * The field codec and accessor pairs follow the record's component order, pos then note, which
     * matches the constructor's parameter order.
     */
    public static final class_9139<class_9129, UploadNoteblockState> CODEC =
            class_9139.method_56435(
                    class_2338.field_48404,  UploadNoteblockState::pos,
                    class_9135.field_49675,  UploadNoteblockState::note,
                    UploadNoteblockState::new
            );

    /**
     * Returns the one static ID, so every instance reports the same identifier whatever its pos or
     * note.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
