/*
 * Network payload under noteblocktweaker:upload_delay_tuner_shift that carries a delayTunerShift
 * flag, a block position, a changedNote int and an oldTag string.
 */
package net.torlazo.noteblocktweaker.upload;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UploadDelayTunerShift(boolean delayTunerShift, class_2338 blockPos, int changedNote, String oldTag) implements class_8710 {
    public static final class_9154<UploadDelayTunerShift> ID = new class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_delay_tuner_shift"));
    /**
     * Has four codec and accessor pairs, one for each component in declaration order: field_48554
     * handles the oldTag string and field_49675 handles the changedNote int. The constructor
     * reference rebuilds the record on decode.
     */
    public static final class_9139<class_9129, UploadDelayTunerShift> CODEC = class_9139.method_56905(class_9135.field_48547, UploadDelayTunerShift::delayTunerShift, class_2338.field_48404, UploadDelayTunerShift::blockPos, class_9135.field_49675, UploadDelayTunerShift::changedNote, class_9135.field_48554, UploadDelayTunerShift::oldTag, UploadDelayTunerShift::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
