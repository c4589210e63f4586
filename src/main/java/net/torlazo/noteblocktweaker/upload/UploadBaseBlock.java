/*
 * Network payload that pairs a position with a class_2248 value and a delayTunerShift flag, under
 * noteblocktweaker:upload_baseblock. BLOCK is built from class_7924.field_41254 and reused inside
 * CODEC for the block component.
 */
package net.torlazo.noteblocktweaker.upload;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UploadBaseBlock(class_2338 pos, class_2248 block, boolean delayTunerShift) implements class_8710 {
    public static final class_9154<UploadBaseBlock> ID = new class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_baseblock"));
    public static final class_9139<class_9129, class_2248> BLOCK = class_9135.method_56365(class_7924.field_41254);
    /**
     * Arguments come as codec and accessor pairs in the order pos, block, delayTunerShift, and the
     * constructor reference comes last. The order of this list must match the constructor's
     * parameters.
     */
    public static final class_9139<class_9129, UploadBaseBlock> CODEC = class_9139.method_56436(class_2338.field_48404, UploadBaseBlock::pos, BLOCK, UploadBaseBlock::block, class_9135.field_48547, UploadBaseBlock::delayTunerShift, UploadBaseBlock::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
