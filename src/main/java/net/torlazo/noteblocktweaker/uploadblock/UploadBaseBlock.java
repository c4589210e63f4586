/*
 * A network payload that names a block position and a block, identified as
 * noteblocktweaker:upload_baseblock. CODEC writes the position first and then the block, and reads
 * both back in that order into a new record, so sender and receiver must share this layout.
 */
package net.torlazo.noteblocktweaker.uploadblock;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UploadBaseBlock(class_2338 pos, class_2248 block) implements class_8710 {
    public static final class_8710.class_9154<UploadBaseBlock> ID = new class_8710.class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_baseblock"));
    /**
     * Encodes the block as an entry of the block registry.
     */
    public static final class_9139<class_9129, class_2248> BLOCK = class_9135.method_56365(class_7924.field_41254);

    public static final class_9139<class_9129, UploadBaseBlock> CODEC = class_9139.method_56435(
            class_2338.field_48404, UploadBaseBlock::pos,
            BLOCK, UploadBaseBlock::block,
            UploadBaseBlock::new);

    /**
     * Returning ID lets the networking layer pair this payload with its codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
