/*
 * Network payload under noteblocktweaker:upload_note that pairs a position with a note int.
 */
package net.torlazo.noteblocktweaker.upload;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UploadNoteblockState(class_2338 pos, int note) implements class_8710 {
    public static final class_9154<UploadNoteblockState> ID = new class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_note"));
    /**
     * Encodes pos with class_2338.field_48404 and then note with class_9135.field_49675. Decoding
     * reads them in the same order and rebuilds the record through the canonical constructor.
     */
    public static final class_9139<class_9129, UploadNoteblockState> CODEC = class_9139.method_56435(class_2338.field_48404, UploadNoteblockState::pos, class_9135.field_49675, UploadNoteblockState::note, UploadNoteblockState::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
